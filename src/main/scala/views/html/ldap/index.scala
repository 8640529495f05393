/*
 * Renders the LDAP domain list inside the shared PageLayout under the LDAP tab, as a table of
 * name, URL and default role name. It iterates the Java list through the JavaConversions import.
 * An empty list adds a single message row, and a separate tbody always holds the add link.
 * Deleting goes through ConfirmActionButton, which gets the delete URL, a confirmation text, the
 * POST method, and its button attributes and icon as prebuilt Html.
 */
package views.html.ldap

import views.html._
import scala.collection.JavaConversions._

object index extends play.twirl.api.BaseScalaTemplate[play.twirl.api.Html,play.twirl.api.Format[play.twirl.api.Html]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[java.util.List[models.LdapDomain],play.twirl.api.Html] {

  /**
   * Tab "LDAP": the domains, each with an edit link and a confirmed delete, and a link to add one.
   */
  def apply/*1.2*/(domains: java.util.List[models.LdapDomain]):play.twirl.api.Html = {
    _display_ {
      {

// colspan="10" is wider than the four columns, so the cell spans the whole row. The two
// play.twirl.api.Html arguments are not escaped, so their quotes and icon tag reach the page as
// markup. Each row's edit and delete URLs are built from that domain's id.
Seq[Any](format.raw/*1.46*/("""
"""),_display_(/*2.2*/shell/*2.7*/.PageLayout.render(com.talnolio.ls.SettingKeys.LDAP_TAB, Seq("settings"), _display_(Seq[Any](format.raw/*2.83*/("""
  <div class="row">
    <div class="boxed span10 with-table">
      <div class="boxed-header">
        <h3>LDAP Domains</h3>
      </div>
      <table class="table table-striped">
        <thead>
          <tr>
            <th>Name</th>
            <th>URL</th>
            <th>Default role</th>
            <th class="actions">Actions</th>
          </tr>
        </thead>
        <tbody>
        """),_display_(/*17.10*/if(domains.isEmpty)/*17.29*/ {_display_(Seq[Any](format.raw/*17.31*/("""
          <tr><td colspan="10">No LDAP domains defined.</td></tr>
        """)))}),_display_(/*19.10*/for(domain <- domains) yield /*19.38*/ {_display_(Seq[Any](format.raw/*19.40*/("""
          <tr>
            <td>"""),_display_(/*21.18*/domain/*21.24*/.name),format.raw/*21.29*/("""</td>
            <td>"""),_display_(/*22.18*/domain/*22.24*/.url),format.raw/*22.28*/("""</td>
            <td>"""),_display_(/*23.18*/domain/*23.24*/.defaultRole.getName),format.raw/*23.44*/("""</td>
            <td class="actions">
              <a href=""""),_display_(/*25.25*/controllers.routes.LdapController.edit(domain.id)),format.raw/*25.74*/("""" class="btn green bold">Edit</a>
              """),_display_(/*26.16*/common/*26.22*/.ConfirmActionButton.render(controllers.routes.LdapController.delete(domain.id).url, "Are you sure you want to delete this LDAP domain?", 'POST,
                play.twirl.api.Html("class=\"btn big\""), play.twirl.api.Html("<i class=\"icon-remove red\"></i>"))),format.raw/*27.100*/("""
            </td>
          </tr>
        """)))}),format.raw/*30.10*/("""
        </tbody>
        <tbody>
          <tr>
            <td colspan="10">
              <a href=""""),_display_(/*35.25*/controllers.routes.LdapController.newDomain()),format.raw/*35.70*/("""" class="btn btn-primary">Add LDAP Domain</a>
            </td>
          </tr>
        </tbody>
      </table>
    </div>
  </div>
"""))))),format.raw/*42.4*/("""
"""))
      }
    }
  }

  // Delegates to apply, meeting the Template1 render signature.
  def render(domains:java.util.List[models.LdapDomain]): play.twirl.api.Html = apply(domains)

  // Exposes apply as a function value.
  def f:((java.util.List[models.LdapDomain]) => play.twirl.api.Html) = (domains) => apply(domains)

  def ref: this.type = this

}
