/*
 * Renders the LDAP domain edit page inside the shared PageLayout under the LDAP tab, with every
 * field bound to the given Form so values and errors come back after a failed save. The hidden id
 * field drives the page: domainId reads it, and whether it is set switches the password
 * placeholder and the block below the form. When it is set, the domain is loaded by that id and
 * handed with LdapService.forDomain to the groups template, so saving, testing and group editing
 * all work on the same record.
 */
package views.html.ldap

import views.html._
import play.core.j.PlayMagicForJava._
import scala.collection.JavaConversions._
import play.twirl.api.TemplateMagic._

object domainForm extends play.twirl.api.BaseScalaTemplate[play.twirl.api.Html,play.twirl.api.Format[play.twirl.api.Html]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[play.data.Form[models.LdapDomain],play.twirl.api.Html] {

  /**
   * The domain form. The two preset buttons post the form with their name, and saveDomain fills
   * in the preset values. Test connection posts the form by AJAX (settings.js) and shows the
   * returned snippet. An existing domain also shows its group to role mappings.
   */
  def apply/*1.2*/(form: play.data.Form[models.LdapDomain]):play.twirl.api.Html = {
    _display_ {
      {
/**
 * Implicit, so every helper input below picks up DefaultFieldConstructor's markup without passing
 * it explicitly.
 */
implicit def /*2.2*/implicitFieldConstructor/*2.26*/ = {{ helper.FieldConstructor(common.DefaultFieldConstructor.apply()) }};
/**
 * Option turns a null value into None and the filter also drops an empty one, so a new domain
 * counts as absent: value "7" gives Some("7"), an empty value gives None. Being a def, it is
 * evaluated again at each of its uses.
 */
def /*3.2*/domainId/*3.10*/ = {{ Option(form("id").value).filter(_.nonEmpty) }};
// The password placeholder shows asterisks only when a domain id exists and is blank for a new
// domain. The default role select uses each role id as a string for its option value. Buttons
// without a name, and the typed Test connection button, never trigger the preset filling. A
// non-numeric id makes java.lang.Long.valueOf throw NumberFormatException while the page renders.
Seq[Any](format.raw/*1.43*/("""
"""),_display_(/*4.2*/shell/*4.7*/.PageLayout.render(com.talnolio.ls.SettingKeys.LDAP_TAB, Seq("settings"), _display_(Seq[Any](format.raw/*4.83*/("""
  <div class="row">
    <div class="boxed span10">
      <div class="boxed-header">
        <h3>LDAP Domain</h3>
      </div>
      """),_display_(/*10.8*/helper/*10.14*/.form(controllers.routes.LdapController.saveDomain(), 'class -> "form-horizontal")/*10.90*/ {_display_(Seq[Any](format.raw/*10.92*/("""
        <input type="hidden" name="id" value=""""),_display_(/*11.49*/form("id").value),format.raw/*11.57*/("""">
        """),_display_(/*12.10*/helper/*12.16*/.inputText(form("name"), '_label -> "Name")),format.raw/*12.59*/("""
        """),_display_(/*13.10*/helper/*13.16*/.inputText(form("url"), '_label -> "URL", 'placeholder -> "ldap://ldap.example.com:389")),format.raw/*13.104*/("""
        """),_display_(/*14.10*/helper/*14.16*/.inputText(form("username"), '_label -> "Bind user")),format.raw/*14.68*/("""
        """),_display_(/*15.10*/helper/*15.16*/.inputPassword(form("password"), '_label -> "Password", 'placeholder -> (if (domainId.isEmpty) "" else "********"))),format.raw/*15.124*/("""
        """),_display_(/*16.10*/helper/*16.16*/.inputText(form("baseDN"), '_label -> "Base DN", 'placeholder -> "DC=example,DC=com")),format.raw/*16.101*/("""
        """),_display_(/*17.10*/helper/*17.16*/.select(form("defaultRole.id"), models.Role.findAll().map(role => role.id.toString -> role.name), '_label -> "Default role", '_default -> "-- Choose a role --")),format.raw/*17.153*/("""
        """),_display_(/*18.10*/helper/*18.16*/.inputText(form("userDN"), '_label -> "User DN")),format.raw/*18.64*/("""
        """),_display_(/*19.10*/helper/*19.16*/.inputText(form("groupDN"), '_label -> "Group DN")),format.raw/*19.66*/("""
        """),_display_(/*20.10*/helper/*20.16*/.inputText(form("userAttribute"), '_label -> "User filter")),format.raw/*20.75*/("""
        """),_display_(/*21.10*/helper/*21.16*/.inputText(form("groupAttribute"), '_label -> "Group name attribute")),format.raw/*21.85*/("""
        """),_display_(/*22.10*/helper/*22.16*/.inputText(form("memberAttribute"), '_label -> "Member filter")),format.raw/*22.79*/("""
        <div class="form-actions">
          <button type="submit" class="btn btn-primary">Save</button>
          <button type="submit" class="btn" name="fill-with-active-directory">Active Directory defaults</button>
          <button type="submit" class="btn" name="fill-with-openldap">OpenLDAP defaults</button>
          <button type="button" class="btn" data-test-url=""""),_display_(/*27.61*/controllers.routes.LdapController.testConnection()),format.raw/*27.111*/("""" data-result="#ldap-test-result">Test connection</button>
          <a href=""""),_display_(/*28.21*/controllers.routes.LdapController.index()),format.raw/*28.62*/("""" class="btn">Cancel</a>
          <span id="ldap-test-result"></span>
        </div>
      """)))}),format.raw/*31.8*/("""
    </div>
  </div>
  """),_display_(/*34.4*/if(domainId.isDefined)/*34.26*/ {_display_(Seq[Any](format.raw/*34.47*/("""
    """),_display_(/*35.6*/defining(models.LdapDomain.find.byId(java.lang.Long.valueOf(domainId.get)))/*35.76*/ { domain =>_display_(Seq[Any](format.raw/*35.88*/("""
    """),_display_(/*36.6*/groups(domain, com.talnolio.ls.service.LdapService.forDomain(domain))),format.raw/*36.75*/("""
    """)))})))}),format.raw/*37.6*/("""
"""))))),format.raw/*38.2*/("""
"""))
      }
    }
  }

  // Delegates to apply, meeting the Template1 render signature.
  def render(form:play.data.Form[models.LdapDomain]): play.twirl.api.Html = apply(form)

  // Exposes apply as a function value.
  def f:((play.data.Form[models.LdapDomain]) => play.twirl.api.Html) = (form) => apply(form)

  def ref: this.type = this

}
