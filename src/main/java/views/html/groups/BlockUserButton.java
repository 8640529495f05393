/*
 * Renders the block or unblock control for one user row, as a zero-argument Scala function that
 * wraps a fixed user and parent row. render picks the control from the user's flags. It builds the
 * target route from the user's id and the parent row's view urlPart. It passes that route, a
 * confirmation message, the shared POST method, tooltip attributes and an icon to
 * ConfirmActionButton. apply only forwards to render, so the row template can call it as a
 * Function0.
 */
package views.html.groups;

import com.talnolio.ls.dto.RebelUserDto;

import controllers.routes;

import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.Symbol;
import scala.Symbol$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

public final class BlockUserButton extends AbstractFunction0 implements Serializable
{
    public static final long serialVersionUID = 0L;
    /**
     * Enclosing row; only its view.urlPart is read, and it goes into both the block and the
     * unblock route.
     */
    private final RebelUserRow parent;
    private final RebelUserDto user;
    /**
     * One POST symbol shared by every instance and passed to both buttons as the request method.
     */
    private static Symbol httpMethod = Symbol$.MODULE$.apply("POST");

    // Shows the block button for active managed users, otherwise the unblock button for blocked users.
    public final Html render()
    {
        // Three outcomes, checked in order. The block button needs all of: not blocked, no offline
        // lease and a managed lease. Failing that, the unblock button appears only if the user is
        // blocked. Otherwise BoxedUnit is displayed, leaving just whitespace. For example, an
        // unblocked user who holds an offline lease gets no button at all.
        return UsersPage.instance._display_(
                  Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{UsersPage.instance.format().raw("\n                        "), UsersPage.instance._display_(!user.getIsBlocked() && !user.hasOfflineLease() && user.hasManagedLease()?UsersPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{UsersPage.instance.format().raw("\n                          "), UsersPage.instance._display_(views.html.common.ConfirmActionButton.instance.apply(routes.RebelUsers.blockUser(user.getId(), parent.view.urlPart).toString(), "Are you sure you want to block this user? <br><br>Doing this will block the selected user from using License Server licensing and free up a seat. <br><br>This procedure is available every 30 days per seat.", httpMethod, UsersPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{UsersPage.instance.format().raw("class=\"btn big\" rel=\"tooltip\"\n                            data-original-title=\"Block User\"\n                            data-placement=\"bottom\"")})), ManifestFactory$.MODULE$.classType(Html.class)), UsersPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{UsersPage.instance.format().raw("\n                            "), UsersPage.instance.format().raw("<i class=\"icon-ban-circle red\"></i>\n                          ")})), ManifestFactory$.MODULE$.classType(Html.class)))), UsersPage.instance.format().raw("\n                        ")})), ManifestFactory$.MODULE$.classType(Html.class)):UsersPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{UsersPage.instance.format().raw("\n                          "), UsersPage.instance._display_(user.getIsBlocked()?UsersPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{UsersPage.instance.format().raw("\n                            "), UsersPage.instance._display_(views.html.common.ConfirmActionButton.instance.apply(routes.RebelUsers.unblockUser(user.getId(), parent.view.urlPart).toString(), "Are you sure you want to unblock this user?", httpMethod, UsersPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{UsersPage.instance.format().raw("class=\"btn big\" rel=\"tooltip\"\n                              data-original-title=\"Unblock User\"\n                              data-placement=\"bottom\"")})), ManifestFactory$.MODULE$.classType(Html.class)), UsersPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{UsersPage.instance.format().raw("\n                              "), UsersPage.instance.format().raw("<i class=\"icon-ok-circle green\"></i>\n                            ")})), ManifestFactory$.MODULE$.classType(Html.class)))), UsersPage.instance.format().raw("\n                          ")})), ManifestFactory$.MODULE$.classType(Html.class)):BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)), UsersPage.instance.format().raw("\n                        ")})), ManifestFactory$.MODULE$.classType(Html.class))), UsersPage.instance.format().raw("\n                      ")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    /**
     * Function0 entry point; it keeps no state of its own, so calling it again renders the same
     * markup.
     */
    @Override
    public final Object apply()
    {
        return this.render();
    }

    /**
     * Both arguments are kept as given and read on every render, so a later change to the DTO
     * shows up in the next render.
     */
    public BlockUserButton(final RebelUserRow parent, final RebelUserDto user)
    {
        this.parent = parent;
        this.user = user;
    }
}
