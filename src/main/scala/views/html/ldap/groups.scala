/*
 * Renders one domain's mapping table: a row per stored group, with a role select preset to that
 * group's role and a delete button, then an add form. The add form's group choices are (id, name)
 * pairs from the given LdapService, and its role choices are all roles. The fragment's root div
 * carries id ldap-groups, and the delete button and add form name "#ldap-groups" in data-replace,
 * so each replacement carries the same id and can be replaced again.
 */
package views.html.ldap

import views.html._
import scala.collection.JavaConversions._

object groups extends play.twirl.api.BaseScalaTemplate[play.twirl.api.Html,play.twirl.api.Format[play.twirl.api.Html]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[models.LdapDomain,com.talnolio.ls.service.LdapService,play.twirl.api.Html] {

  /**
   * The domain's LDAP group to role mappings. The POST actions return this fragment, and
   * settings.js swaps it in for the element with id ldap-groups. A role select saves its new role
   * at once; the add form lists the directory's groups.
   */
  def apply/*1.2*/(domain: models.LdapDomain, service: com.talnolio.ls.service.LdapService):play.twirl.api.Html = {
    _display_ {
      {
/**
 * A def, so Role.findAll runs at every reference: once inside each group row and once for the add
 * form, for example four calls for three groups.
 */
def /*2.2*/roles/*2.7*/ = {{ models.Role.findAll() }};
// An option gets " selected" only when its id equals the group's current role id. If nothing
// matches, the browser shows the first option. The hidden domainId input ties a newly added
// mapping to this domain, and each group option's value is the id half of the service's pair while
// its text is the name.
Seq[Any](format.raw/*1.75*/("""
"""),format.raw/*3.1*/("""<div class="row" id="ldap-groups">
  <div class="boxed span10 with-table">
    <div class="boxed-header">
      <h3>LDAP Group Roles</h3>
    </div>
    <table class="table table-striped">
      <thead>
        <tr>
          <th>LDAP group</th>
          <th>Role</th>
          <th class="actions">Actions</th>
        </tr>
      </thead>
      <tbody>
      """),_display_(/*17.8*/for(group <- domain.getGroups) yield /*17.39*/ {_display_(Seq[Any](format.raw/*17.38*/("""
        <tr>
          <td>"""),_display_(/*19.16*/group/*19.21*/.groupName),format.raw/*19.31*/("""</td>
          <td>
            <select name="role" data-post-url=""""),_display_(/*21.49*/controllers.routes.LdapController.updateGroup(group.id)),format.raw/*21.104*/("""">
            """),_display_(/*22.14*/for(role <- roles) yield /*22.32*/ {_display_(Seq[Any](format.raw/*22.34*/("""
              <option value=""""),_display_(/*23.31*/role/*23.35*/.id),format.raw/*23.38*/("""""""),_display_(/*23.41*/if(role.id == group.role.id)/*23.69*/ {_display_(Seq[Any](format.raw/*23.71*/(""" selected""")))}),format.raw/*23.84*/(""">"""),_display_(/*23.86*/role/*23.90*/.name),format.raw/*23.95*/("""</option>
            """)))}),format.raw/*24.14*/("""
            </select>
          </td>
          <td class="actions">
            <button type="button" class="btn big" data-post-url=""""),_display_(/*28.67*/controllers.routes.LdapController.deleteGroup(group.id)),format.raw/*28.122*/("""" data-replace="#ldap-groups"><i class="icon-remove red"></i></button>
          </td>
        </tr>
      """)))}),format.raw/*31.8*/("""
      </tbody>
    </table>
    <form method="POST" class="form-inline" action=""""),_display_(/*34.54*/controllers.routes.LdapController.saveGroup()),format.raw/*34.99*/("""" data-replace="#ldap-groups">
      <input type="hidden" name="domainId" value=""""),_display_(/*35.52*/domain/*35.58*/.id),format.raw/*35.61*/("""">
      <select name="group">
      """),_display_(/*37.8*/for((groupId, groupName) <- service.getGroups()) yield /*37.50*/ {_display_(Seq[Any](format.raw/*37.52*/("""
        <option value=""""),_display_(/*38.25*/groupId),format.raw/*38.32*/("""">"""),_display_(/*38.35*/groupName),format.raw/*38.44*/("""</option>
      """)))}),format.raw/*39.8*/("""
      </select>
      <select name="role">
      """),_display_(/*42.8*/for(role <- roles) yield /*42.26*/ {_display_(Seq[Any](format.raw/*42.28*/("""
        <option value=""""),_display_(/*43.25*/role/*43.29*/.id),format.raw/*43.32*/("""">"""),_display_(/*43.35*/role/*43.39*/.name),format.raw/*43.44*/("""</option>
      """)))}),format.raw/*44.8*/("""
      </select>
      <button type="submit" class="btn btn-primary">Add</button>
    </form>
  </div>
</div>
"""))
      }
    }
  }

  // Delegates to apply with both arguments, meeting the Template2 render signature.
  def render(domain:models.LdapDomain,service:com.talnolio.ls.service.LdapService): play.twirl.api.Html = apply(domain,service)

  // Exposes apply as a two-argument function value.
  def f:((models.LdapDomain,com.talnolio.ls.service.LdapService) => play.twirl.api.Html) = (domain,service) => apply(domain,service)

  def ref: this.type = this

}
