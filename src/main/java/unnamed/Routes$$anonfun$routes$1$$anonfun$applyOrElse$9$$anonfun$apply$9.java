/*
 * Deferred call to RebelUsers.blockUser that holds a long id and a String viewId captured from the
 * matched route.
 */
package unnamed;

import controllers.RebelUsers;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$9$$anonfun$apply$9 extends AbstractFunction0<Result> implements Serializable {
   public static final long serialVersionUID = 0L;
   private final long id$1;
   private final String viewId$1;

   public final Result apply() {
      // Both values are forwarded exactly as stored; viewId is not checked here, so a null string
      // reaches the controller as null.
      return RebelUsers.blockUser(this.id$1, this.viewId$1);
   }

   /**
    * The outer reference is dropped; only the two arguments are stored.
    */
   public Routes$$anonfun$routes$1$$anonfun$applyOrElse$9$$anonfun$apply$9(Routes$$anonfun$routes$1$$anonfun$applyOrElse$9 $outer, long id$1, String viewId$1) {
      this.id$1 = id$1;
      this.viewId$1 = viewId$1;
   }
}
