package views.html.common

object StringPairView extends play.twirl.api.BaseScalaTemplate[play.twirl.api.Html,play.twirl.api.Format[play.twirl.api.Html]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[String,String,play.twirl.api.Html] {

  /*
* Displays a label as a &lt;dt /&gt; element and the value as a &lt;dd /&gt; element, escaping both.
*
* @param label Description of the element to display
* @param value String value of the element (to escape)
*/
  def apply/*8.2*/(label: String, value: String):play.twirl.api.Html = {
    _display_ {
      {

// The colon is appended here, so callers pass the label without one. Each call yields exactly one
// dt followed by one dd.
Seq[Any](format.raw/*8.44*/("""
<dt>"""),_display_(/*9.6*/label),format.raw/*9.11*/(""":</dt>
<dd>"""),_display_(/*10.6*/value),format.raw/*10.11*/("""</dd>
"""))
      }
    }
  }

  def render(label:String,value:String): play.twirl.api.Html = apply(label,value)

  def f:((String,String) => play.twirl.api.Html) = (label,value) => apply(label,value)

  def ref: this.type = this

}
