/*
 * Behaviour every page needs. Loaded after jQuery and the Bootstrap plugins (bootstrap-alert
 * closes data-dismiss="alert" alerts), before the page scripts. The LS namespace is created in
 * the page head (CommonHead) so that inline page scripts can fill it (LS.routes.x = ...,
 * LS.chart = ...); this file only adds to it.
 */
var LS = window.LS || {};
LS.routes = LS.routes || {};

(function ($) {

  /**
   * Submits a hidden form with the given method (POST by default) to url.
   */
  LS.submitHidden = function (url, method) {
    $('<form style="display: none"></form>').attr({ action: url, method: method || 'POST' }).appendTo('body').submit();
  };

  /**
   * ConfirmActionButton: asks for confirmation (its message may hold <br>), then submits.
   */
  $(document).on('click', '[data-confirm-url]', function (e) {
    e.preventDefault();
    var button = $(this);
    var message = String(button.attr('data-confirm-message')).replace(/<br\s*\/?>/gi, '\n');
    if (window.confirm(message)) {
      LS.submitHidden(button.attr('data-confirm-url'), button.attr('data-confirm-method'));
    }
  });

  /**
   * A link carrying data-form-ref submits the form that selector names.
   */
  $(document).on('click', 'a[data-form-ref]', function (e) {
    e.preventDefault();
    $($(this).attr('data-form-ref')).first().submit();
  });

  $(function () {
    if ($.fn.tooltip) {
      $('body').tooltip({ selector: '[rel=tooltip]' });
    }
  });

})(jQuery);
