/*
 * Renders a settings form that posts to /jrebel-settings. It has one input bound to the
 * licenseDeliveryEmail field of the given form and a Save button.
 */
package views.html.common

import views.html._

object MiscSettingsView extends play.twirl.api.BaseScalaTemplate[play.twirl.api.Html,play.twirl.api.Format[play.twirl.api.Html]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[play.data.Form[controllers.forms.MiscSettingsForm],play.twirl.api.Html] {

  def apply/*1.2*/(data: play.data.Form[controllers.forms.MiscSettingsForm]):play.twirl.api.Html = {
    _display_ {
      {

// common.input gets the field found by key in the bound form, so it shows the value that form
// holds. On submit, the form element is passed to ZT.ui.disable before the post.
Seq[Any](format.raw/*1.48*/("""
"""),format.raw/*2.1*/("""<form action="/jrebel-settings" method="post" onsubmit="ZT.ui.disable(this)">
  <div class="row">
    <div class="form-group col-sm-3">
      <label>License delivery email:</label><br/>
      """),_display_(/*5.8*/common/*5.9*/.input(data("licenseDeliveryEmail"), placeholder="user@domain.com")),format.raw/*5.78*/("""
    """),format.raw/*6.5*/("""</div>
    <div class="col-sm-6">
      <label>&nbsp;</label><br/>
      <input class="btn btn-primary" type="submit" value="Save"/>
    </div>
  </div>
</form>"""))
      }
    }
  }

  def render(data:play.data.Form[controllers.forms.MiscSettingsForm]): play.twirl.api.Html = apply(data)

  def f:((play.data.Form[controllers.forms.MiscSettingsForm]) => play.twirl.api.Html) = (data) => apply(data)

  def ref: this.type = this

}
