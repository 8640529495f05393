/*
 * Renders script tags through a singleton template. The static renderScripts hands the names to
 * the instance built in the static initialiser, which turns the Scala sequence into a Java list
 * and collects raw markup and asset routes into one Html.
 */
package views.html.shell;

import controllers.routes;

import java.util.ArrayList;
import java.util.List;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;

import scala.Predef$;
import scala.collection.JavaConversions$;
import scala.collection.Seq;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

/**
 * One <script> tag per name, in the given order. A name is a path under public/javascripts
 * without the ".js" suffix, e.g. "lib/jquery-1.8.2" or "main-clean".
 */
@PropertiesEnhancer.RewrittenAccessor
public final class ScriptIncludes extends BaseScalaTemplate<Html,Format<Html>> {

    private Html renderScriptTags(Seq<String> names) {
        List<Object> parts = new ArrayList<Object>();
        // An empty sequence leaves parts empty and gives empty Html. Three parts are added per
        // name, so two names give six.
        for (String name : JavaConversions$.MODULE$.seqAsJavaList(names)) {
            parts.add(format().raw("<script type=\"text/javascript\" src=\""));
            // For example "lib/bootstrap" becomes the asset route for
            // "javascripts/lib/bootstrap.js".
            parts.add(_display_(routes.Assets.at("javascripts/" + name + ".js"), ManifestFactory$.MODULE$.classType(Html.class)));
            parts.add(format().raw("\"></script>\n"));
        }
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(parts.toArray())), ManifestFactory$.MODULE$.classType(Html.class));
    }

    /**
     * Calling this static method runs class initialisation first, so instance is set by then.
     */
    public static Html renderScripts(Seq<String> names) {
        return instance.renderScriptTags(names);
    }

    private ScriptIncludes() {
        super(HtmlFormat$.MODULE$);
    }

    public static ScriptIncludes instance;

    static {
        instance = new ScriptIncludes();
    }
}
