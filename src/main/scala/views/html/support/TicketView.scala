/*
 * Renders a support page holding a Ticket form with name, email, summary and description fields,
 * one checkbox per supplied log file, and two submit buttons. The form posts a multipart body to
 * Tickets.submit. The two buttons differ only in that "Download logs" also sends download=true.
 * Each checkbox starts checked when the form's files[i] value equals that file's name, so a
 * redisplayed form keeps earlier selections. Each log name also links to Tickets.serveFile. The
 * rest is fixed markup.
 */
package views.html.support

import views.html._
import play.core.j.PlayMagicForJava._
import scala.collection.JavaConversions._

/**
 * Template2 fixes the argument types as the form and a Java list of files. The JavaConversions
 * import lets that Java list use zipWithIndex in the checkbox loop.
 */
object TicketView extends play.twirl.api.BaseScalaTemplate[play.twirl.api.Html,play.twirl.api.Format[play.twirl.api.Html]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[play.data.Form[controllers.forms.Ticket],java.util.List[java.io.File],play.twirl.api.Html] {

  /**
   * Checkbox example: supportLogs of a.log and b.log gives files[0]=a.log and files[1]=b.log. If
   * the bound files[1] value is b.log, only the second box gets " checked". An empty list gives no
   * checkboxes, only an empty paragraph. The index ties a selection to a list position, so if the
   * list order changes between renders, a stored name no longer matches its box.
   */
  def apply/*1.2*/(form: play.data.Form[controllers.forms.Ticket], supportLogs: java.util.List[java.io.File]):play.twirl.api.Html = {
    // Values passed through _display_, such as each file name and route URL, are HTML-escaped. The
    // format.raw fragments, including the checked attribute, are emitted as written.
    _display_ {
      {

// Tickets.submit binds the fields from the multipart body and reads "download" from the bound
// form data. Each log file is a files[i] checkbox holding its name, i being its index in
// supportLogs. Each form("...") key must match a Ticket property for values and errors to
// round-trip. The asterisks in the placeholders mark required fields only visually. No input has
// a required attribute, and email uses type text, so the browser checks neither presence nor
// email format.
Seq[Any](format.raw/*1.96*/("""
"""),format.raw/*2.1*/("""<section class="bg-dark bg-center" style="background-image: url(/assets/img/hero-7.jpg);">
    <div class="center-y">
        <div class="container text-center">
            <div class="row">
                <div class="col-md-8 col-md-offset-2 col-lg-6 col-lg-offset-3">
                    <h2 class="hs-line-11 font-alt mb-20">
                        Create a new ticket
                    </h2>
                    <div class="hs-line-4 font-serif">
                        We know that everyone prefers to deal with a human being rather than with a website, so drop us a line!
                    </div>
                </div>
            </div>

        </div>
    </div>
</section>

<div class="main">
    <section class="module-small">
        <div class="container">
            <div class="row">
                <div class="col-sm-6">
                  <form action=""""),_display_(controllers.routes.Tickets.submit().url),format.raw("""" method="post" enctype="multipart/form-data">
                    <div class="row">
                      <div class="col-sm-12">
                        """),_display_(/*37.26*/helper/*37.27*/.inputText(form("name"), '_label -> "Name", 'class -> "form-control input-lg", 'placeholder -> "Name *")),format.raw/*37.112*/("""
                        """),_display_(/*38.26*/helper/*38.27*/.inputText(form("email"), '_label -> "E-mail", 'class -> "form-control", 'placeholder -> "E-mail *")),format.raw/*38.124*/("""
                        """),_display_(/*39.26*/helper/*39.27*/.inputText(form("summary"), '_label -> "Summary", 'class -> "form-control", 'placeholder -> "Summary *")),format.raw/*39.126*/("""
                        """),_display_(/*40.26*/helper/*40.27*/.textarea(form("description"), '_label -> "Description", 'class -> "form-control", 'placeholder -> "Description *", 'rows -> "13")),format.raw/*40.137*/("""
                      """),format.raw/*41.23*/("""</div>
                    </div>
                    
                    
                    <div class="row">
                        <div class="col-sm-6">
                            <p>
                                """),_display_(for((file, i) <- supportLogs.zipWithIndex) yield Seq[Any](format.raw("""<label><input type="checkbox" name="files["""),_display_(i),format.raw("""]" value=""""),_display_(file.getName),format.raw("\""),_display_(if (file.getName == form("files[" + i + "]").value) " checked" else ""),format.raw("""/> <a href=""""),_display_(controllers.routes.Tickets.serveFile(file.getName).url),format.raw("""">"""),_display_(file.getName),format.raw("""</a></label><br/>"""))),format.raw("""
                            </p>
                        </div>
                        <div class="col-sm-6">
                            <p class="text-right">
                                <button type="submit" name="download" value="true" class="btn btn-round">Download logs</button>
                                <button type="submit" class="btn btn-round btn-d">Create a ticket</button>
                            </p>
                        </div>
                    </div>
                  </form>
                </div>

                <div class="col-sm-1"></div>

                <div class="col-sm-5 sidebar">
                    <div class="widget">
                        Before creating a ticket, please check the documentation and other "knowledge base" materials. The answers to the most of your questions probably are already written by us!
                    </div>
                    <div class="widget">
                        <h4 class="widget-title">Support details</h4>
                        <ul class="icon-list">
                            <li>
                                <i class="fa fa-check"></i> <strong>Timeframe:</strong> 1-5 business days<br>
                            </li>
                            <li>
                                <i class="icon-envelope"></i> <strong>Email:</strong> <a href="mailto:"><span class="__cf_email__" data-cfemail="1374627a7673647e537e727a7d7c633d707c7e">[email&#160;protected]</span></a>
                            </li>
                        </ul>
                    </div>
                </div>
                
                </div>

        </div>
    </section>
</div>"""))
      }
    }
  }

  // render and f both delegate to apply, so every entry point produces identical output for the
  // same form and file list.
  def render(form:play.data.Form[controllers.forms.Ticket],supportLogs:java.util.List[java.io.File]): play.twirl.api.Html = apply(form,supportLogs)

  // f wraps apply as a two-argument function value with the same output.
  def f:((play.data.Form[controllers.forms.Ticket],java.util.List[java.io.File]) => play.twirl.api.Html) = (form,supportLogs) => apply(form,supportLogs)

  // ref returns this singleton itself.
  def ref: this.type = this

}
