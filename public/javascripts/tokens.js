/*
 * Groups page (inline rename, configuration popup, send token, regenerate, add form) and
 * users page (filters, column sorting). jQuery 1.8 + Bootstrap 2.
 */
$(function () {
  var licenseTypeClasses = {'0': ['LS_FLOATING', 'floating'], '1': ['LS_MANAGED', 'managed']};

  function showErrors(alert, xhr) {
    var text = xhr.responseText;
    try {
      var errors = $.parseJSON(text), messages = [];
      $.each(errors, function (key, msgs) { messages.push(msgs.join ? msgs.join(', ') : msgs); });
      text = $('<div/>').text(messages.join('. ')).html();
    } catch (e) { /* plain text or HTML answer */ }
    alert.html(text).show();
  }

  // A user limit can be typed only while its token is enabled and restricted.
  function syncLimits(form) {
    $(form).find('.restrict-token').each(function () {
      var id = $(this).attr('data-tokenid');
      var on = this.checked && !this.disabled && $(form).find('.enable-token[data-tokenid="' + id + '"]').is(':checked');
      $(form).find('input[type=number][data-tokenid="' + id + '"]').prop('disabled', !on);
    });
  }

  function syncSubnet(form) {
    $(form).find('input[name=subnetMask]').prop('disabled', !$(form).find('.restrict-subnet').is(':checked'));
  }

  $(document).on('change', '.restrict-token, .enable-token', function () { syncLimits(this.form); });
  $(document).on('change', '.restrict-subnet', function () { syncSubnet(this.form); });

  // Inline rename
  $('.inline-editable form').hide();
  $('.inline-editable .edit').click(function (e) {
    e.preventDefault();
    var box = $(this).closest('.inline-editable');
    box.find('.readonly').hide();
    box.find('form').show().find('input[name=name]').focus();
  });
  $('.inline-editable .cancel').click(function () {
    var box = $(this).closest('.inline-editable');
    box.find('form').hide().find('.alert-error').hide();
    box.find('.readonly').show();
  });
  $('.inline-editable form').submit(function (e) {
    e.preventDefault();
    var form = $(this), box = form.closest('.inline-editable');
    $.post(form.attr('action'), form.serialize()).done(function (group) {
      box.find('[data-role=name]').text(group.name).attr('title', form.find('input[name=name]').val());
      form.hide().find('.alert-error').hide();
      box.find('.readonly').show();
    }).fail(function (xhr) { showErrors(form.find('.alert-error'), xhr); });
  });

  // Group configuration popup
  $('.uniquesButtton[data-url]').click(function () {
    $.get($(this).attr('data-url'), function (html) {
      $('#ipRestrictionsPopup').remove();
      var popup = $(html).appendTo('body'), form = popup.find('form');
      syncLimits(form);
      form.submit(function (e) {
        e.preventDefault();
        form.find('.alert-error').hide();
        $.post(form.attr('action'), form.serialize()).done(function () {
          location.reload();
        }).fail(function (xhr) {
          var errors;
          try { errors = $.parseJSON(xhr.responseText); } catch (ex) { return showErrors(form.find('.alert-error').first(), xhr); }
          $.each(errors, function (key, msgs) {
            var target = key.indexOf('maxUsers-') === 0
              ? form.find('input[type=number][data-tokenid="' + key.substring(9) + '"]').closest('.control-group').find('.alert-error')
              : form.find('[name="' + key + '-error"]');
            if (!target.length) target = form.find('.alert-error').first();
            target.text(msgs.join ? msgs.join(', ') : msgs).show();
          });
        });
      });
      popup.modal('show');
    });
  });

  // Send the group URL by e-mail
  function htmlText(text) { return $('<div/>').text(text || '').html(); }
  $('.sendToken').click(function () {
    var url = htmlText($(this).attr('data-token-url')), email = htmlText($(this).attr('data-admin-email'));
    var content = $('#sendTokenContent').html().split('[[token2]]').join(url).split('[[token]]').join(url).split('[[adminEmail]]').join(email);
    $('#sendTokenDialog').remove();
    var dialog = $('<div id="sendTokenDialog" class="modal hide fade"><div class="modal-header">'
      + '<button type="button" class="close" data-dismiss="modal">&times;</button><h3>Send Group URL</h3></div>'
      + '<div class="modal-body"></div></div>').appendTo('body');
    var form = dialog.find('.modal-body').html(content).find('form');
    form.find('.preloader').hide();
    form.submit(function (e) {
      e.preventDefault();
      form.find('.preloader').show();
      $.post(form.attr('action'), form.serialize()).done(function () {
        dialog.modal('hide');
      }).fail(function (xhr) {
        showErrors(form.find('.alert-error'), xhr);
      }).always(function () { form.find('.preloader').hide(); });
    });
    dialog.modal('show');
  });
  $('.sendToken.openRightAway').first().click();

  // Regenerate: the modal's form posts the reason to the regenerate action
  $('.deactivation').click(function () {
    $(this).next('div').addClass('modal').modal('show');
  });

  // Add-group form
  function syncScope(scope) {
    var opened = scope.hasClass('opened');
    scope.find('.toggleable').toggle(opened);
    scope.find('.opener').toggle(!opened);
    scope.find('.closer').toggle(opened);
  }
  $('.toggle-scope').each(function () { syncScope($(this)); });
  $('.toggle-scope .opener, .toggle-scope .closer').click(function () {
    var scope = $(this).closest('.toggle-scope').toggleClass('opened');
    syncScope(scope);
  });

  function syncLicenseType(form) {
    var classes = licenseTypeClasses[$(form).find('[name=licenseType]').val()] || [];
    $(form).find('div.productEntry').each(function () {
      var types = $(this).find('input.lictypes').first(), allowed = false;
      $.each(classes, function (i, c) { allowed = allowed || types.hasClass(c); });
      $(this).toggle(allowed).find('input').not('.dummyCheckbox').prop('disabled', !allowed);
    });
    syncLimits(form);
  }
  $('form.add-group').each(function () {
    syncSubnet(this);
    syncLicenseType(this);
  });
  $('form.add-group select[name=licenseType]').change(function () { syncLicenseType(this.form); });

  // Users page: filters reload the list, column headers sort the rows
  $('.users-filter select').change(function () {
    var form = $(this.form), query = [];
    form.find('select').each(function () {
      var value = $(this).val();
      if (value) query.push(value.indexOf('seatPool:') === 0 ? 'seatPool=' + encodeURIComponent(value.substring(9)) : this.name + '=' + encodeURIComponent(value));
    });
    var action = form.attr('action');
    location.href = action + (query.length ? (action.indexOf('?') < 0 ? '?' : '&') + query.join('&') : '');
  });
  $('table.users th[data-sort]').css('cursor', 'pointer').click(function () {
    var key = 'data-' + $(this).attr('data-sort'), body = $(this).closest('table').find('tbody');
    var desc = $(this).hasClass('sorted-asc');
    $(this).siblings().removeClass('sorted-asc sorted-desc');
    $(this).removeClass('sorted-asc sorted-desc').addClass(desc ? 'sorted-desc' : 'sorted-asc');
    var rows = body.find('tr.sort').get().sort(function (a, b) {
      var x = $(a).attr(key), y = $(b).attr(key);
      var result = isNaN(x) || isNaN(y) ? x.localeCompare(y) : x - y;
      return desc ? -result : result;
    });
    body.append(rows);
  });
});
