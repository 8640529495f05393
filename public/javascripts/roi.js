/*
 * ROI calculator: computes the results next to the form from its inputs (redeploy time in minutes)
 * and the page's LS.jrebelPrices (yearly price of a seat), LS.developerEfficiency (share of the
 * redeploy time saved), LS.work_hours_per_day and LS.work_hours_per_year (hours spent coding).
 */
(function ($) {

  function number(id) {
    var value = parseFloat($('#' + id).val());
    return isNaN(value) ? 0 : value;
  }

  function grouped(value) {
    return String(Math.round(value)).replace(/\B(?=(\d{3})+(?!\d))/g, ',');
  }

  function compute() {
    var developers = number('devCount'), wage = number('hourlyWage');
    var minutesPerHour = number('redeployTime') * number('redeploysPerHour') * LS.developerEfficiency;
    var hoursPerYear = minutesPerHour * LS.work_hours_per_year / 60;
    var moneyPerYear = developers * hoursPerYear * wage;
    var price = LS.jrebelPrices.JRebel || 0;

    $('#minutesSavedPerDayPerDevel').text(grouped(minutesPerHour * LS.work_hours_per_day));
    $('#weeksSavedPerYear').text(grouped(developers * hoursPerYear / 40));
    $('#moneySavedPerYear').text(grouped(moneyPerYear) + ' ' + $('#currency').val());
    $('#payoffTimeInDays').text(moneyPerYear > 0 ? Math.ceil(developers * price * 365 / moneyPerYear) : '-');
  }

  $(function () {
    $('#roiParams').on('change keyup', 'input, select', compute);
    compute();
  });

})(jQuery);
