/*
 * Renders a database backup result as HTML. The success flag goes to common.simpleResponse, and
 * the body passed to it is a set of dt/dd pairs. Those pairs show the database type, the total and
 * failed connection counts, and the markup that common.file builds for the result's file.
 */
package views.html.common

import views.html._

object BackupResultView extends play.twirl.api.BaseScalaTemplate[play.twirl.api.Html,play.twirl.api.Format[play.twirl.api.Html]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[com.talnolio.ls.dto.DatabaseBackupResultDto,play.twirl.api.Html] {

  def apply/*1.2*/(databaseBackupResult: com.talnolio.ls.dto.DatabaseBackupResultDto):play.twirl.api.Html = {
    _display_ {
      {

// Each field value goes through _display_, which escapes plain values under HtmlFormat before they
// are joined with the raw markup around them.
Seq[Any](format.raw/*1.53*/("""
"""),_display_(/*2.2*/common/*2.3*/.simpleResponse(databaseBackupResult.success)/*2.49*/ {_display_(Seq[Any](format.raw/*2.51*/("""
  <dt>Database type:</dt>
  <dd>"""),_display_(/*4.8*/databaseBackupResult/*4.29*/.databaseType),format.raw/*4.42*/("""</dd>

  <dt>Total connections:</dt>
  <dd>"""),_display_(/*7.8*/databaseBackupResult/*7.29*/.totalCount),format.raw/*7.40*/("""</dd>

  <dt>Failed connections:</dt>
  <dd>"""),_display_(/*10.8*/databaseBackupResult/*10.29*/.failedCount),format.raw/*10.41*/("""</dd>

  <dt>Generated file:</dt>
  <dd>"""),_display_(/*13.8*/common/*13.9*/.file(databaseBackupResult.file)),format.raw/*13.42*/("""</dd>
""")))}),format.raw/*14.2*/("""
"""))
      }
    }
  }

  // render and f both call apply and so give the same markup; f offers the template as a function
  // value.
  def render(databaseBackupResult:com.talnolio.ls.dto.DatabaseBackupResultDto): play.twirl.api.Html = apply(databaseBackupResult)

  def f:((com.talnolio.ls.dto.DatabaseBackupResultDto) => play.twirl.api.Html) = (databaseBackupResult) => apply(databaseBackupResult)

  def ref: this.type = this

}
