/*
 * Renders the access-group page as HTML from one AccessGroup, reading only its name and id. The
 * output, in order, is a navigation bar whose breadcrumb trail runs from the groups listing to
 * this group, the jQuery, jQuery template and Isotope script tags, a ready handler that builds an
 * Isotope grid, and a jQuery template named renderAccessGroup that the browser fills to draw a
 * card. apply builds the page, render and f both call apply, and ref returns the object itself.
 */
package views.html.page

/* Imports from template content. */

import controllers.routes
import models.AccessGroup
import play.twirl.api.TemplateMagic._

/**
 * HtmlFormat makes values passed through _display_ HTML-escaped, while format.raw pieces are
 * written out unchanged.
 */
object AccessGroupTemplate extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.Html,_root_.play.twirl.api.Format[play.twirl.api.Html]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[AccessGroup,play.twirl.api.Html] {

  /* Render page content */
  def apply/*9.2*/(content: AccessGroup):play.twirl.api.Html = {

    // The pieces are joined in order into one Html; the second breadcrumb pair takes the group's
    // name as its label and routes.AccessGroups.getGroup(content.id) as its link.
    _display_(
Seq[Any](format.raw/*10.2*/("""
  """),_display_(/*11.4*/interrogation/*11.17*/.html.navigation.main(Seq(("Access Groups", routes.RebelUsers.groups()),(content.name, routes.AccessGroups.getGroup(content.id))))),format.raw/*11.140*/("""
  
  <script type="text/javascript" src='"""),_display_(/*13.41*/routes/*13.47*/.Assets.at("jquery/jquery.min.js")),format.raw/*13.81*/("""'></script>
  <script type="text/javascript" src='"""),_display_(/*14.41*/routes/*14.47*/.Assets.at("jquery/jquery.tmpl.min.js")),format.raw/*14.86*/("""'></script>
  <script type="text/javascript" src="/assets/lib/isotope/dist/isotope.pkgd.js"></script>
  
  <script type="text/javascript">
  $(document).ready(function() """),format.raw/*18.32*/("""{"""),format.raw/*18.33*/("""

    var requestPage = 0;
    var date = new Date();
    var windowWidth = $(window).width();
    var requestRange = Math.ceil(windowWidth / 300 ) * 3;
    var reachedLimit = false;

    var $grid = $('.grid').isotope("""),format.raw/*25.36*/("""{"""),format.raw/*25.37*/("""
      // options
      """),format.raw/*27.7*/("""}"""),format.raw/*27.8*/(""");
    $grid.isotope( 'layout' );
      // replace method is called
        });
  
  </script>
  <script id="renderAccessGroup" type="text/x-jquery-tmpl">
      <div class='ui inline card'>
        <div class='image'>
          {{if eventImage}}
          <img class='ui fluid image' src='/image/resize/300/${eventImage}'>
          {{else eventVideo}}
          <video class="video-js vjs-default-skin" width="270" height="270" poster="images/screen.jpg" data-setup='{"example_option":true}'>
						<source src="/content/${eventVideo}" type='video/mp4'>
            <p class="vjs-no-js">To view this video please enable JavaScript, and consider upgrading to a web browser that <a href="http://videojs.com/html5-video-support/" target="_blank">supports HTML5 video</a></p>
          </video>
          {{else eventAudio}}
          <audio controls>
            <source src="/content/${eventAudio}" type="audio/mpeg">Your browser does not support the audio element.</audio>
          {{/if}}
        </div>
        <div class='meta'>
          <p class='date'>${occuredtimeago}</p>
        </div>
        <div class='content'><pre>${details}</pre></div>
        <div class='meta'>
          <div class='ui avatar image'></div>
          <span class='reviewer'>${reviewer}</span>
        </div>
        <div class='extra content above'>
          <a href='/group/${id}'><i class='share icon'></i>Share here</a>
        </div>
        <div class='extra content'>
          <div class='ui right floated'>
            <a href='/get/image/${payloadId}'><i class="download icon"/></a>
            <div class='ui label tiny'>500</div>
          </div>
          <div class='ui left right floated'>
            <div class='ui label tiny'>070</div><i class='like icon'></i>
          </div>
        </div>
      </div>
  </script>

"""),format.raw/*81.2*/("""
""")))
  }

  /**
   * render and f give callers a method and a function value, and both produce exactly what apply
   * produces.
   */
  def render(content:AccessGroup): play.twirl.api.Html = apply(content)

  def f:((AccessGroup) => play.twirl.api.Html) = (content) => apply(content)

  def ref: this.type = this

}
