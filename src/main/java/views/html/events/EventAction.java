package views.html.events;

import play.api.mvc.Call;
import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction0;

/**
 * Base of EventRow's action frags: a "manage ..." link, like the row's "Manage licenses" link.
 * PermissionGate renders it only for users holding the permission the row names.
 */
@PropertiesEnhancer.RewrittenAccessor
abstract class EventAction extends AbstractFunction0<Html> implements Serializable {
    public static final long serialVersionUID = 0L;
    private final String label;

    EventAction(final String label) {
        this.label = label;
    }

    abstract Call url();

    @Override
    public final Html apply() {
        EventRow view = EventRow.instance;
        return view._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                view.format().raw("<a href=\""), view._display_(url(), ManifestFactory$.MODULE$.classType(Html.class)),
                view.format().raw("\" class=\"no-wrap\">"), view._display_(label), view.format().raw("</a>")})),
                ManifestFactory$.MODULE$.classType(Html.class));
    }
}
