/*
 * Renders a page that takes no input: the playscalajs script tags for "client", then a container
 * holding a "Display Image" header; render and f call apply.
 */
package views.html.page

/* Imports from template content. */

import play.twirl.api.TemplateMagic._

object PageTemplate extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.Html,_root_.play.twirl.api.Format[play.twirl.api.Html]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template0[play.twirl.api.Html] {

  /* Render page content */
  def apply/*2.2*/():play.twirl.api.Html = {

    // For each script, the name becomes "<name>-fastopt.js" after two replacements, so "client"
    // gives "client-fastopt.js".
    _display_(
Seq[Any](_display_(

playscalajs.html.scripts/*4.89*/("client", name => s"$name-fastopt.js".replace("#44;","-").replace("#45;","."))),format.raw/*4.166*/("""

"""),format.raw/*6.1*/("""<div class="ui container">
	<h3 class="ui header">
		Display Image 
	</h3>
</div>
""")))
  }

  def render(): play.twirl.api.Html = apply()

  def f:(() => play.twirl.api.Html) = () => apply()

  def ref: this.type = this

}
