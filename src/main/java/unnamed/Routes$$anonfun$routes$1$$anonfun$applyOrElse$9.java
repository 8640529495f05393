/*
 * Turns two route parameters, a long id and a String viewId, into a Play Handler. It wraps the
 * blockUser call in a deferred function and passes it to the RebelUsers blockUser invoker on
 * Routes$. The typed apply does the work, and the boxed apply converts its arguments and delegates
 * to it.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction2;
import scala.runtime.BoxesRunTime;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$9 extends AbstractFunction2 implements Serializable {
   public static final long serialVersionUID = 0L;

   public final Handler apply(long id, String viewId) {
      return Routes$.MODULE$.Routes$$controllers_RebelUsers_blockUser8_invoker().call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$9$$anonfun$apply$9(this, id, viewId));
   }

   // Boxed entry point of the generic function interface
   @Override
   public final Object apply(Object id, Object viewId) {
      // The cast throws ClassCastException if viewId is a non-null object other than a String.
      return apply(BoxesRunTime.unboxToLong(id), (String)viewId);
   }

   public Routes$$anonfun$routes$1$$anonfun$applyOrElse$9(Routes$$anonfun$routes$1 $outer) {
   }
}
