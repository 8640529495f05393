package views.html.common;

import com.talnolio.ls.util.mail.CurrentUserResolver;

import models.LicenseServerUser;
import models.Permission;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;

import scala.Function0;
import scala.reflect.ManifestFactory$;

/**
 * Renders its body only for a user whose role holds at least one of the given permissions. The
 * entry points are static, so both PermissionGate.apply(..) and PermissionGate.instance.apply(..)
 * compile.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class PermissionGate extends BaseScalaTemplate<Html,Format<Html>> {

    /**
     * The body is rendered when the current user's role holds any of perms. With no logged-in user
     * (no HTTP context or no session user) or a user without a role, the result is empty.
     */
    public static Html renderIfPermitted(Permission[] perms, Function0<Html> body) {
        return isPermitted(perms) ? instance._display_(body.apply(), ManifestFactory$.MODULE$.classType(Html.class)) : instance.format().raw("");
    }

    public static Html apply(Permission[] perms, Function0<Html> body) {
        return renderIfPermitted(perms, body);
    }

    public static Html render(Permission[] perms, Function0<Html> body) {
        return renderIfPermitted(perms, body);
    }

    /**
     * True when the current user's role holds any of perms.
     */
    public static boolean isPermitted(Permission... perms) {
        LicenseServerUser user = CurrentUserResolver.getCurrentUser();
        if (user == null || user.getRole() == null) {
            return false;
        }
        for (Permission perm : perms) {
            if (user.getRole().getPermissions().contains(perm)) {
                return true;
            }
        }
        return false;
    }

    private PermissionGate() {
        super(HtmlFormat$.MODULE$);
    }

    public static PermissionGate instance;

    static {
        instance = new PermissionGate();
    }
}
