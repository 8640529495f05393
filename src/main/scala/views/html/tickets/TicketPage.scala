/*
 * Passes the ticket form and support log files unchanged to support.TicketView, then hands the
 * result to PageLayout.render keyed by HELP_TAB. The LDAP pages pass Seq("settings") as the second
 * argument, but this page passes an empty sequence.
 */
package views.html.tickets

import views.html._

object TicketPage extends play.twirl.api.BaseScalaTemplate[play.twirl.api.Html,play.twirl.api.Format[play.twirl.api.Html]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[play.data.Form[controllers.forms.Ticket],java.util.List[java.io.File],play.twirl.api.Html] {

  def apply/*1.2*/(form: play.data.Form[controllers.forms.Ticket], supportLogs: java.util.List[java.io.File]):play.twirl.api.Html = {
    _display_ {
      {

// The support form of support.TicketView, shown in the shared layout under the Help & Support tab.
Seq[Any](format.raw/*1.92*/("""
"""),_display_(/*2.2*/shell/*2.7*/.PageLayout.render(com.talnolio.ls.SettingKeys.HELP_TAB, Seq[String](), support.TicketView(form, supportLogs))),format.raw/*2.112*/("""
"""))
      }
    }
  }

  // Delegates to apply, meeting the Template2 render signature.
  def render(form:play.data.Form[controllers.forms.Ticket],supportLogs:java.util.List[java.io.File]): play.twirl.api.Html = apply(form,supportLogs)

  def f:((play.data.Form[controllers.forms.Ticket],java.util.List[java.io.File]) => play.twirl.api.Html) = (form,supportLogs) => apply(form,supportLogs)

  def ref: this.type = this

}
