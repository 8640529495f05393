package views.html.common

import views.html._

object SmtpSettingsView extends play.twirl.api.BaseScalaTemplate[play.twirl.api.Html,play.twirl.api.Format[play.twirl.api.Html]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[play.data.Form[models.Setting.SmtpSettings],play.twirl.api.Html] {

  def apply/*1.2*/(data: play.data.Form[models.Setting.SmtpSettings]):play.twirl.api.Html = {
    _display_ {
      {

// Each data("...") key must equal the SmtpSettings property name so submitted values bind and are
// redisplayed. data.get needs a form that holds a valid value, because Play's Form.get throws
// otherwise. The password placeholder shows ******** only when a password is already stored, and
// is empty otherwise. The min 0 on port is enforced by the browser only.
Seq[Any](format.raw/*1.55*/("""
"""),format.raw/*2.1*/("""<form action="/jrebel-settings/smtp" method="post" onsubmit="ZT.ui.disable(this)">
	<div class="row">
      <div class="form-group col-sm-3">
        <label>Host</label>
        """),_display_(/*6.10*/common/*6.11*/.input(data("host"), "type" -> "text", "class" -> "form-control", "placeholder" -> "smtp.gmail.com")),format.raw/*6.111*/("""
	  """),format.raw/*7.4*/("""</div>

      <div class="form-group col-sm-2">
        <label>Port</label>
        """),_display_(/*11.10*/common/*11.11*/.input(data("port"), "type" -> "number", "class" -> "form-control", "placeholder" -> "465", "min" -> "0")),format.raw/*11.119*/("""
	  """),format.raw/*12.4*/("""</div>

      <div class="form-group col-sm-3">
        <label>Encryption</label>
        """),_display_(/*16.10*/common/*16.11*/.select(data("encryption"), helper.options(models.Setting.Encryption.values()), "class" -> "form-control")),format.raw/*16.127*/("""
	  """),format.raw/*17.4*/("""</div>
    </div>

    <div class="row">
	  <div class="form-group col-sm-3">
        <label>User</label>
        """),_display_(/*23.10*/common/*23.11*/.input(data("user"), "type" -> "text", "class" -> "form-control", "placeholder" -> "username@gmail.com")),format.raw/*23.114*/("""
	  """),format.raw/*24.4*/("""</div>

      <div class="form-group col-sm-3">
        <label>Password</label>
        """),_display_(/*28.10*/common/*28.11*/.input(data("password"), "type" -> "text", "class" -> "form-control",
			"placeholder" -> (if (data.get.password == null) "" else "********"))),format.raw/*29.74*/("""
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

  def render(data:play.data.Form[models.Setting.SmtpSettings]): play.twirl.api.Html = apply(data)

  def f:((play.data.Form[models.Setting.SmtpSettings]) => play.twirl.api.Html) = (data) => apply(data)

  def ref: this.type = this

}
