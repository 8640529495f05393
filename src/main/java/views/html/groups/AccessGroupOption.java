/*
 * Renders one HTML option element for an access group, as a Scala function object that a
 * collection map can apply to each group of a select list. The constructor fixes the group id to
 * mark as selected. renderOption joins raw markup and displayed values through the shared
 * UsersPage template, and apply only casts its argument and delegates.
 */
package views.html.groups;

import java.util.Objects;

import models.AccessGroup;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

@PropertiesEnhancer.RewrittenAccessor
public final class AccessGroupOption extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Matched with Objects.equals, so a null selected id marks only a group whose id is also null.
     */
    private final Long selectedGroupId;

    /**
     * Renders an option for the access group, marked as selected when its id is the selected group id.
     */
    public final Html renderOption(AccessGroup group) {
        UsersPage template = UsersPage.instance;
        Object[] parts = new Object[8];
        parts[0] = template.format().raw("\n                      ");
        parts[1] = template.format().raw("<option value=\"");
        parts[2] = template._display_(group.id, ManifestFactory$.MODULE$.classType(Html.class));
        parts[3] = template.format().raw("\" ");
        // On a match, a space and selected="" are inserted; otherwise BoxedUnit.UNIT is displayed,
        // which renders as nothing.
        parts[4] = template._display_(Objects.equals(group.getId(), selectedGroupId)
                ? template._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                        template.format().raw(" "),
                        template.format().raw("selected=\"\" ")})), ManifestFactory$.MODULE$.classType(Html.class))
                : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class));
        parts[5] = template.format().raw(">");
        parts[6] = template._display_(group.getNameForCharts());
        parts[7] = template.format().raw("</option>\n                    ");
        return template._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(parts)),
                ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public final Object apply(Object group_) {
        // The cast is unchecked, so any argument that is not an AccessGroup throws
        // ClassCastException.
        return renderOption((AccessGroup) group_);
    }

    public AccessGroupOption(Long selectedGroupId) {
        this.selectedGroupId = selectedGroupId;
    }
}
