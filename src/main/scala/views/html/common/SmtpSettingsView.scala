/*
 * Renders the SMTP settings editor as an HTML form bound to a Play Form of SmtpSettings, which
 * posts to SettingsController.smtpSave. apply lays out inputs for host, port, encryption, user and
 * password, each looked up through data("key") so current values and validation errors come from
 * that form. The encryption choices come from the names of the Setting.Encryption values. Only the
 * password placeholder reads the stored settings, through Setting.getSmtpSettings, rather than the
 * passed form. render and f both call apply, and ref returns the object itself.
 */
package views.html.common

import views.html._
import play.core.j.PlayMagicForJava._

/**
 * HtmlFormat makes format.raw fragments go out as written and HTML-escapes values passed through
 * _display_. Template1 fixes the single Form argument.
 */
object SmtpSettingsView extends play.twirl.api.BaseScalaTemplate[play.twirl.api.Html,play.twirl.api.Format[play.twirl.api.Html]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[play.data.Form[models.Setting.SmtpSettings],play.twirl.api.Html] {

  def apply/*1.2*/(data: play.data.Form[models.Setting.SmtpSettings]):play.twirl.api.Html = {
    // _display_ joins the whole Seq below into one Html value in order, so the sequence order is
    // the page order.
    _display_ {
      {

// Each data("...") key must equal the SmtpSettings property name so submitted values bind and are
// redisplayed. The field constructor renders the bare input and its errors beside the labels here.
// The password placeholder shows ******** only when a password is already stored, and is empty
// otherwise. The min 0 on port is enforced by the browser only.
implicit def /*2.2*/implicitFieldConstructor/*2.26*/ = {{ helper.FieldConstructor(e => play.twirl.api.Html(e.input.body + e.errors(e.lang).map(err => " <span class=\"help-inline red\">" + play.twirl.api.HtmlFormat.escape(err) + "</span>").mkString)) }};
// The action URL comes from the reverse route, so it follows the routes configuration instead of a
// hard-coded path.
Seq[Any](format.raw/*1.55*/("""
"""),format.raw/*2.1*/("""<form id="smtp-settings" action=""""),_display_(/*2.36*/controllers.routes.SettingsController.smtpSave().url),format.raw/*2.88*/("""" method="post">
	<div class="row">
      <div class="form-group col-sm-3">
        <label>Host</label>
        """),_display_(/*6.10*/helper/*6.11*/.inputText(data("host"), 'type -> "text", 'class -> "form-control", 'placeholder -> "smtp.gmail.com")),format.raw/*6.111*/("""
	  """),format.raw/*7.4*/("""</div>

      <div class="form-group col-sm-2">
        <label>Port</label>
        """),_display_(/*11.10*/helper/*11.11*/.inputText(data("port"), 'type -> "number", 'class -> "form-control", 'placeholder -> "465", 'min -> "0")),format.raw/*11.119*/("""
	  """),format.raw/*12.4*/("""</div>

      <div class="form-group col-sm-3">
        <label>Encryption</label>
        """),_display_(/*16.10*/helper/*16.11*/.select(data("encryption"), helper.options(models.Setting.Encryption.values().toList.map(_.name)), 'class -> "form-control")),format.raw/*16.127*/("""
	  """),format.raw/*17.4*/("""</div>
    </div>

    <div class="row">
	  <div class="form-group col-sm-3">
        <label>User</label>
        """),_display_(/*23.10*/helper/*23.11*/.inputText(data("user"), 'type -> "text", 'class -> "form-control", 'placeholder -> "username@gmail.com")),format.raw/*23.114*/("""
	  """),format.raw/*24.4*/("""</div>

      <div class="form-group col-sm-3">
        <label>Password</label>
        """),_display_(/*28.10*/helper/*28.11*/.inputText(data("password"), 'type -> "text", 'class -> "form-control",
			'placeholder -> (if (models.Setting.getSmtpSettings().password == null) "" else "********"))),format.raw/*29.74*/("""
	  """),format.raw/*30.4*/("""</div>
	</div>

	<div class="row">
      <div class="col-sm-6">
  	    <input class="btn btn-primary" type="submit" value="Save"/>
	  </div>
	</div>
</form>
"""))
      }
    }
  }

  // render is the Template1 entry point and returns exactly what apply returns.
  def render(data:play.data.Form[models.Setting.SmtpSettings]): play.twirl.api.Html = apply(data)

  // f exposes apply as a function value for callers that take the view as a function.
  def f:((play.data.Form[models.Setting.SmtpSettings]) => play.twirl.api.Html) = (data) => apply(data)

  def ref: this.type = this

}
