// Settings pages: backup/export links, AJAX connection tests (mail, LDAP), the profile's API key
// and the LDAP group roles.
$(function () {
  // Backup & Export: each link submits the hidden POST form its data-form-ref names.
  $('a[data-form-ref]').click(function (e) {
    e.preventDefault();
    $($(this).data('form-ref')).submit();
  });

  // Test-connection buttons post their form (data-form, else the enclosing one) and show the reply.
  $(document).on('click', 'button[data-test-url]', function () {
    var button = $(this), result = $(button.data('result'));
    var form = button.data('form') ? $(button.data('form')) : button.closest('form');
    result.text('Testing...');
    $.post(button.data('test-url'), form.serialize())
      .done(function (html) { result.html(html); })
      .fail(function (xhr) { result.text(xhr.responseText); });
  });

  // LDAP group roles: delete buttons and the add form replace the fragment with the reply.
  $(document).on('click', 'button[data-post-url]', function () {
    var target = $(this).data('replace');
    $.post($(this).data('post-url')).done(function (html) { $(target).replaceWith(html); });
  });
  $(document).on('submit', 'form[data-replace]', function (e) {
    e.preventDefault();
    var target = $(this).data('replace');
    $.post(this.action, $(this).serialize()).done(function (html) { $(target).replaceWith(html); });
  });
  // Profile: a .regenerate-api-key button asks for a new API key and shows the reply in #tokenContent.
  $(document).on('click', '.regenerate-api-key', function (e) {
    e.preventDefault();
    $.post(LS.routes.regenerateApiKey).done(function (html) { $('#tokenContent').html(html); });
  });
  // A role select saves its new role at once.
  $(document).on('change', 'select[data-post-url]', function () {
    $.post($(this).data('post-url'), { role: $(this).val() });
  });
});
