/*
 * Charts of the dashboard and of the chart pages, drawn with flot from the inline LS.chart data:
 * LS.chart.types (chart ids; chart #chart-<id>, legend #legend-<id>), LS.chart.seriesData[id]
 * (series {label: token id, color: token id, data: [[millis, value], ...]}). On a chart page the
 * #chart-controls form (token ids, interval, from, to) reloads the series by AJAX from
 * LS.chart.dataUrl and updates the CSV link (LS.chart.csvUrl, ?ids=). Time-saved charts (ids
 * ending in "TimeSaved") hold milliseconds and are shown in hours.
 */
(function ($) {

  var HOUR = 3600 * 1000;
  var hidden = {};

  // A series' name: the dashboard's legend item, else the chart page's token option, else the title
  function seriesName(type, id) {
    var item = $('#legend-' + type + '-item-' + id);
    var option = $('#chart-controls [name=id] option[value="' + id + '"]');
    return item.length ? item.attr('title') : (option.length ? option.text()
      : $('#chart-' + type).prevAll('.boxed-header').find('h3').text() || String(id));
  }

  function draw(type) {
    var hours = /TimeSaved$/.test(type);
    hidden[type] = hidden[type] || {};
    var series = $.map(LS.chart.seriesData[type], function (s) {
      var show = !hidden[type][s.label];
      return {
        id: s.label, label: seriesName(type, s.label), color: s.color,
        data: $.map(s.data, function (p) { return [[p[0], hours ? p[1] / HOUR : p[1]]]; }),
        lines: { show: show }, points: { show: show }
      };
    });
    var plot = $.plot($('#chart-' + type), series, {
      xaxis: { mode: 'time', timezone: 'browser' },
      yaxis: { min: 0, tickDecimals: hours ? 1 : 0, tickFormatter: function (v) { return hours ? v + ' h' : v; } },
      legend: { show: false },
      grid: { hoverable: true, borderWidth: 1 },
      tooltip: true,
      tooltipOpts: { content: '%s: %y' + (hours ? '.1 h' : '') + ' (%x)', xDateFormat: '%Y-%m-%d %H:%M' }
    });
    legend(type, plot.getData());
  }

  // Colours the legend items like their series (a chart page creates them); a click hides or shows one
  function legend(type, data) {
    var box = $('#legend-' + type);
    $.each(data, function (i, s) {
      var item = $('#legend-' + type + '-item-' + s.id);
      if (!item.length && $('#chart-controls').attr('data-chart') === type) {
        item = $('<div class="ls-chart-legend-item span"><div class="ls-chart-legend-color"></div></div>')
          .attr({ id: 'legend-' + type + '-item-' + s.id, 'data-id': s.id, title: s.label })
          .append(document.createTextNode(s.label)).appendTo(box);
      }
      item.css({ cursor: 'pointer', opacity: hidden[type][s.id] ? 0.4 : 1 })
        .find('.ls-chart-legend-color').css('background', s.color);
    });
    box.children('.ls-chart-legend-item').off('click').on('click', function () {
      var id = $(this).attr('data-id');
      hidden[type][id] = !hidden[type][id];
      draw(type);
    });
  }

  function reload(form) {
    var type = form.attr('data-chart');
    var ids = form.find('[name=id]').val() || [];
    var params = { interval: form.find('[name=interval]').val(), from: form.find('[name=from]').val(), to: form.find('[name=to]').val() };
    var requests = $.map(ids, function (id) { return $.getJSON(LS.chart.dataUrl, $.extend({ id: id }, params)); });
    $.when.apply($, requests).done(function () {
      var results = requests.length === 1 ? [arguments] : arguments;
      LS.chart.seriesData[type] = $.map(results, function (r) { return r[0]; });
      $('#legend-' + type).empty();
      draw(type);
    });
    if (LS.chart.csvUrl) {
      $('#chart-csv').attr('href', LS.chart.csvUrl + '?' + $.param($.extend({ ids: ids.join(',') }, params)));
    }
  }

  $(function () {
    if (!window.LS || !LS.chart) {
      return;
    }
    $.each(LS.chart.types, function (i, type) { draw(type); });
    if ($.fn.datepicker) {
      $('#chart-controls .datepicker').datepicker({ format: 'yyyy-mm-dd', autoclose: true });
    }
    $('#chart-controls').on('change', 'select, input', function () {
      reload($('#chart-controls'));
    }).on('submit', function (e) {
      e.preventDefault();
      reload($(this));
    });
  });

})(jQuery);
