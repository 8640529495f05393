/*
 * Renders a Java list of strings as an HTML unordered list, with one escaped li for each element,
 * in list order.
 */
package views.html.common

import scala.collection.JavaConversions._

object StringListView extends play.twirl.api.BaseScalaTemplate[play.twirl.api.Html,play.twirl.api.Format[play.twirl.api.Html]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[java.util.List[String],play.twirl.api.Html] {

  def apply/*1.2*/(list: java.util.List[String]):play.twirl.api.Html = {
    _display_ {
      {

// The JavaConversions import lets the for comprehension iterate the java.util.List directly. An
// empty list gives an empty ul.
Seq[Any](format.raw/*1.25*/("""
"""),format.raw/*2.1*/("""<ul>
	"""),_display_(/*3.3*/for(s <- list) yield /*3.17*/ {_display_(Seq[Any](format.raw/*3.19*/("""
	<li>"""),_display_(/*4.7*/s),format.raw/*4.8*/("""</li>
	""")))}),format.raw/*5.3*/("""
"""),format.raw/*6.1*/("""</ul>"""))
      }
    }
  }

  def render(list:java.util.List[String]): play.twirl.api.Html = apply(list)

  def f:((java.util.List[String]) => play.twirl.api.Html) = (list) => apply(list)

  def ref: this.type = this

}
