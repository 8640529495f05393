/*
 * Renders a breadcrumb as an unordered list, one list item per title and route pair, kept in the
 * given order. The title is escaped by HtmlFormat, and the href shows the Call's URL.
 */
package interrogation.html.navigation

import play.twirl.api.TemplateMagic._

object main extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.Html,_root_.play.twirl.api.Format[play.twirl.api.Html]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[Seq[(String, play.api.mvc.Call)],play.twirl.api.Html] {

  /* Breadcrumb of title and link pairs; the last pair is the current page */
  def apply/*1.2*/(links: Seq[(String, play.api.mvc.Call)]):play.twirl.api.Html = {
    // An empty Seq still yields the ul element, just with no items.
    _display_(
Seq[Any](format.raw/*1.44*/("""
"""),format.raw/*2.1*/("""<ul class="breadcrumb">
"""),_display_(/*3.2*/links/*3.7*/.map { case (title, link) => _display_(Seq[Any](format.raw/*3.38*/("""
  """),format.raw/*4.3*/("""<li><a href=""""),_display_(/*4.20*/link),format.raw/*4.24*/("""">"""),_display_(/*4.27*/title),format.raw/*4.32*/("""</a></li>
""")))}),format.raw/*5.2*/("""
"""),format.raw/*6.1*/("""</ul>
""")))
  }

  /**
   * Same output as apply, offered through the Template1 render signature.
   */
  def render(links: Seq[(String, play.api.mvc.Call)]): play.twirl.api.Html = apply(links)

  /**
   * The template as a function value, so it can be passed where a renderer is expected.
   */
  def f:((Seq[(String, play.api.mvc.Call)]) => play.twirl.api.Html) = (links) => apply(links)

  def ref: this.type = this

}
