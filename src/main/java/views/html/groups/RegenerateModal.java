/*
 * Produces the fixed markup of the regenerate confirmation dialog: a header with a close control,
 * a body with a reason text area, and a footer with Close and Regenerate buttons. AccessGroupRow
 * passes an instance as the body of the regenerate form, so the reason field and the submit button
 * belong to that form.
 */
package views.html.groups;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction0;

@PropertiesEnhancer.RewrittenAccessor
public final class RegenerateModal extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;
    
    public final Html render() {
        // No values are interpolated, so the output is identical for every group row.
        return GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format().raw("\n                    "), GroupsPage.instance.format().raw("<div class=\"modal-header\">\n                      <button type=\"button\" class=\"close\" data-dismiss=\"modal\" aria-hidden=\"true\">\u00d7</button>\n                      <h3>Group Regeneration</h3>\n                    </div>\n                    <div class=\"modal-body\">\n                      <p>Group URL will be regenerated and old one deactivated. <strong>Are you sure?</strong></p>\n                      <textarea name=\"reason\" placeholder=\"Reason for regeneration?\" class=\"span5\"></textarea>\n                    </div>\n                    <div class=\"modal-footer\">\n                      <button class=\"btn btn-close\" data-dismiss=\"modal\" aria-hidden=\"true\">Close</button>\n                      <button class=\"btn btn-submit btn-danger\">Regenerate</button>\n                    </div>\n                  ")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public final Object apply() {
        // This is the Function0 entry point, through which the form helper obtains this body.
        return render();
    }
    
    /**
     * The row argument is not stored, because rendering needs no state.
     */
    public RegenerateModal(AccessGroupRow row) {
    }
}
