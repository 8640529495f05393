/*
 * Renders one table row of the user list, writing through UserListPage's shared instance. UserRows
 * creates one UserRow per render with the allowDelete flag and maps it over every user. A user
 * with a non-null domain produces no row, only whitespace. A row shows the email, the role name,
 * an Edit link and, when permitted, a button from ConfirmActionButton. That button is given the
 * delete route, a confirmation message, the POST symbol, and its class and icon markup.
 */
package views.html.users;

import controllers.routes;

import java.util.Objects;

import models.LicenseServerUser;

import play.core.enhancers.PropertiesEnhancer;
import play.mvc.Http;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.Symbol;
import scala.Symbol$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import views.html.common.ConfirmActionButton;

@PropertiesEnhancer.RewrittenAccessor
public final class UserRow extends AbstractFunction1 implements Serializable {
    /**
     * The current request's username is compared with the row's email through Objects.equals,
     * which accepts null on either side. Delete is offered when the two differ and either
     * allowDelete is true or the row's role is not an administrator one. For example, with one
     * administrator allowDelete is false, so that administrator's row has no delete button but a
     * non-administrator's row does. With two administrators, every row except the viewer's own has
     * one. Http.Context.Implicit.request() needs a current request context.
     */
    public final Html renderRow(LicenseServerUser user) {
        // user.id is unboxed with Long2long for the edit and delete routes, so a row needs a
        // non-null id. getRole() must be non-null for both the role column and the delete check.
        return UserListPage.instance._display_(
             Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                 UserListPage.instance.format().raw("\n              "),
                 UserListPage.instance._display_(user.getDomain() == null ?
                   UserListPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                       	UserListPage.instance.format().raw("\n                "),
                       	UserListPage.instance.format().raw("<tr>\n                  <td>"),
                       	UserListPage.instance._display_(user.getEmail()),
                       	UserListPage.instance.format().raw("</td>\n                  <td>"),
                       	UserListPage.instance._display_(user.getRole().getName()),
                       	UserListPage.instance.format().raw("</td>\n                  <td class=\"actions\">\n                    <a href=\""),
                       	UserListPage.instance._display_(routes.LicenseServerUsers.edit(Predef$.MODULE$.Long2long(user.id)), ManifestFactory$.MODULE$.classType(Html.class)),
                       	UserListPage.instance.format().raw("\" class=\"btn green bold\">Edit</a>\n                    "),
                       	// no deleting oneself, nor an administrator while only one is left
                       	UserListPage.instance._display_(
                       	  !Objects.equals(Http.Context.Implicit.request().username(), user.getEmail()) && (allowDelete || !(user.getRole().isAdministrator())) ?
                       	    
                        UserListPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                            UserListPage.instance.format().raw("\n                      "),
                            UserListPage.instance._display_(
                                 ConfirmActionButton.instance.render(
                                     routes.LicenseServerUsers.delete(Predef$.MODULE$.Long2long(user.id)).toString(), 
                                     "Are you sure you want to delete this user?", 
                                     postSymbol, 
                                     UserListPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{ 
                                     UserListPage.instance.format().raw("class=\"btn big\"")
                                     })), ManifestFactory$.MODULE$.classType(Html.class)),
                                     UserListPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{ 
                                     UserListPage.instance.format().raw("<i class=\"icon-remove red\"></i>")
                                     })), ManifestFactory$.MODULE$.classType(Html.class))
                                  
                                 )), 
                            UserListPage.instance.format().raw("\n                    ")
                        })), ManifestFactory$.MODULE$.classType(Html.class))
                       	    
                               :  BoxedUnit.UNIT
                       	, ManifestFactory$.MODULE$.classType(Html.class)),
                       	UserListPage.instance.format().raw("\n                  "),
                       	UserListPage.instance.format().raw("</td>\n                </tr>\n              ")
                 })), ManifestFactory$.MODULE$.classType(Html.class)) :  BoxedUnit.UNIT
                 , ManifestFactory$.MODULE$.classType(Html.class)),
                 UserListPage.instance.format().raw("\n            ") 
           })), ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    /**
     * Called by the buffer map in UserRows once for each list element.
     */
    @Override
    public final Object apply(Object obj) { 
        return renderRow((LicenseServerUser) obj);
    }

    /**
     * True when more than one administrator exists; the same value is shared by every row of one
     * render.
     */
    private final boolean allowDelete;
    
    /**
     * Passed to ConfirmActionButton as the request method.
     */
    private static Symbol postSymbol =  Symbol$.MODULE$.apply("POST");
    
    public UserRow(UserRows rows, boolean allowDelete) {
        super();
        this.allowDelete = allowDelete;
    }
    
    public static final long serialVersionUID = 0L;
}
