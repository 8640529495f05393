/*
 * Manages LDAP domains and the mapping of LDAP groups to roles, for users with the MANAGE_USERS_V2
 * permission. Domain forms are bound through bindDomainForm, which requires a default role. A form
 * can be prefilled with Active Directory or OpenLDAP defaults, and an edit submitted with an empty
 * password keeps the stored one. Domain creation and deletion are recorded as events. The group
 * actions add, re-role or remove LdapGroupRole rows and re-render the domain's group list through
 * LdapService.
 */
package controllers;

import com.talnolio.ls.RuntimeSettings;
import com.talnolio.ls.events.EventRecorder;
import com.talnolio.ls.security.PermissionRequired;
import com.talnolio.ls.service.LdapService;
import com.talnolio.ls.util.FormErrors;

import models.EventType;
import models.LdapDomain;
import models.LdapGroupRole;
import models.Permission;
import models.Role;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.data.DynamicForm;
import play.data.Form;
import play.mvc.Result;

import views.html.ldap.domainForm;
import views.html.ldap.groups;
import views.html.ldap.index;

/**
 * LDAP controller
 */
@PermissionRequired(value = Permission.MANAGE_USERS_V2)
public class LdapController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(LdapController.class);
    // LDAP options are displayed if any LDAP domains exist or the feature was enabled in the configuration
    private static final boolean ldapEnabled = RuntimeSettings.getEnableLdap() || LdapDomain.find.findCount() > 0;

  /**
   * Renders LDAP index page
   *
   * @return list of LDAP domains
   */
  public static Result index() {
    return ok(index.render(LdapDomain.find.all()));
  }

  /**
   * @return RuntimeSettings.getEnableLdap() if there are no defined LDAP domains, true otherwise
   */
  public static boolean showLdap() {
    return ldapEnabled || LdapDomain.find.findCount() > 0;
  }

  public static Result newDomain() {
    return ok(domainForm.render(
        Form.form(LdapDomain.class)
    ));
  }

  /**
   * The filled form carries the domain's id, which makes saveDomain update the row instead of
   * inserting one.
   */
  public static Result edit(Long domainKey) {
    return ok(domainForm.render(
        Form.form(LdapDomain.class).fill(LdapDomain.find.byId(domainKey))
    ));
  }

  public static Result delete(Long domainKey) {
    LdapDomain domain = LdapDomain.find.byId(domainKey);
    // The event is recorded while the domain still exists, before it is deleted.
    EventRecorder.record(EventType.LDAP_DOMAIN_REMOVAL, getCurrentUser(), domain);
    log.info("{} was deleted.", domain.toString());
    domain.delete();

    return redirect(routes.LdapController.index());
  }

    /**
     * Tests the connection to the LDAP domain described by the submitted form.
     * A missing password of an existing domain is taken from the saved domain.
     *
     * @return Result
     */
    public static Result testConnection() {
        // Errors are returned as JSON with status 400, not as a rendered page.
        Form<LdapDomain> form = bindDomainForm();
        if (form.hasErrors()) {
            return badRequest(form.errorsAsJson());
        }

        LdapDomain domain = form.get();

        // An empty password on a new domain is an error, and the message is added only when the
        // field was submitted as an empty string. For an existing domain, the stored password is
        // copied in so the test uses the saved credentials.
        if (StringUtils.isEmpty(domain.getPassword())) {
            if (domain.id == null) {
                if ("".equals(form.data().get("password"))) {
                    FormErrors.addError(form, "password", "This field is required");
                }
                return badRequest(form.errorsAsJson());
            }
            domain.setPassword(LdapDomain.find.byId(domain.id).getPassword());
        }

        // Both outcomes return 200 with an HTML snippet; only the text and CSS class differ.
        if (LdapService.forDomain(domain).testConnection()) {
            return ok("<span class='green bold'>Connection succeeded.</span>");
        } else {
            return ok("<span class='red bold'>Connection failed.</span>");
        }
    }

    private static Form<LdapDomain> bindDomainForm() {
        Form<LdapDomain> form = Form.form(LdapDomain.class).bindFromRequest();
        // An empty defaultRole.id means no role was chosen. A request without that key at all is
        // not flagged here.
        if ("".equals(form.data().get("defaultRole.id"))) {
            FormErrors.addError(form, "defaultRole.id", "This field is required");
        }
        return form;
    }

    /**
   * Creates new LDAP domain or saves changed record.
   *
   * @return Result
   */
  public static Result saveDomain() {
      Form<LdapDomain> form = bindDomainForm();

    // The mere presence of the button's key triggers the prefill, and nothing is saved. The
    // directory-specific fields in the bound data are overwritten, validation errors are
    // discarded, and the form is shown again.
    if (form.data().containsKey("fill-with-active-directory")) {
      form.data().put("userDN", "CN=Users");
      form.data().put("groupDN", "CN=Users");
      form.data().put("userAttribute", "(&(objectClass=user)(sAMAccountName={}))");
      form.data().put("groupAttribute", "name");
      form.data().put("memberAttribute", "(member={0})");
      form.discardErrors();
      return ok(domainForm.render(form));
    }

    if (form.data().containsKey("fill-with-openldap")) {
      form.data().put("userDN", "OU=People");
      form.data().put("groupDN", "OU=Groups");
      form.data().put("userAttribute", "(&(objectClass=posixAccount)(uid={}))");
      form.data().put("groupAttribute", "cn");
      form.data().put("memberAttribute", "(uniqueMember={0})");
      form.discardErrors();
      return ok(domainForm.render(form));
    }

    // A new domain needs a password, as in testConnection.
    if (StringUtils.isEmpty(form.data().get("id")) && StringUtils.isEmpty(form.data().get("password"))) {
      FormErrors.addError(form, "password", "This field is required");
    }
    if (form.hasErrors()) {
      return badRequest(domainForm.render(form));
    } else {
      LdapDomain domain = form.get();

      // Updates keep the saved password when the field was left empty. Only creation records an
      // event.
      if (domain.id != null) {
        LdapDomain savedDomain = LdapDomain.find.byId(domain.id);
        if (StringUtils.isEmpty(domain.getPassword())) domain.setPassword(savedDomain.getPassword());
        domain.update();
      } else {
        domain.save();
        EventRecorder.record(EventType.LDAP_DOMAIN_CREATION, getCurrentUser(), domain);
        log.info("{} was created.", domain.toString());
      }

      return redirect(routes.LdapController.index());
    }
  }

  /**
   * Removes LDAP group.
   *
   * @param groupId LDAP group's id
   * @return LDAP groups list view of the appropriate LDAP domain
   */
  public static Result deleteGroup(Long groupId) {
    // The domain is taken before the group is deleted, and refresh() reloads it so the re-rendered
    // list no longer contains the removed group.
    LdapGroupRole group = LdapGroupRole.find.byId(groupId);
    LdapDomain domain = group.getDomain();

    group.delete();

    domain.refresh();
    return ok(groups.render(domain, LdapService.forDomain(domain)));
  }

  /**
   * Creates new LDAP group.
   *
   * @return LDAP groups list view of the appropriate LDAP domain
   */
  public static Result saveGroup() {
    // domainId and role must be numeric; otherwise Long.parseLong throws. The group name is looked
    // up in the domain's group map by the submitted id and is null when the id is not there.
    DynamicForm data = Form.form().bindFromRequest();
    Long domainId = Long.parseLong(data.get("domainId"));
    LdapDomain domain = LdapDomain.find.byId(domainId);
    Long roleId = Long.parseLong(data.get("role"));
    Role role = Role.find.byId(roleId);
    String groupId = data.get("group");
    String groupName = LdapService.forDomain(domain).getGroups().get(groupId);

    LdapGroupRole group = new LdapGroupRole();
    group.setRole(role);
    group.setDomain(domain);
    group.setGroupId(groupId);
    group.setGroupName(groupName);
    group.save();

    return ok(groups.render(domain, LdapService.forDomain(domain)));
  }

  public static Result updateGroup(Long groupId) {
    // Reads the first "role" value straight from the URL-encoded body, without form binding or
    // validation.
    String newRoleId = request().body().asFormUrlEncoded().get("role")[0];
    Role newRole = Role.find.byId(Long.parseLong(newRoleId));
    LdapGroupRole group = LdapGroupRole.find.byId(groupId);
    group.setRole(newRole);
    group.save();

    // Answers an empty 200; the client gets no re-rendered list for this change.
    return ok();
  }

}
