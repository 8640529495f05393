/*
 * Builds the Play Handler for a route with no parameters: apply wraps Leases.create in a fresh
 * deferred call and passes it to the create invoker on the Routes$ singleton.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$81 extends AbstractFunction0<Handler> implements Serializable {
   public static final long serialVersionUID = 0L;

   public final Handler apply() {
      return Routes$.MODULE$.Routes$$controllers_Leases_create80_invoker().call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$81$$anonfun$apply$81(this));
   }

   /**
    * The outer argument is ignored; instances carry no fields.
    */
   public Routes$$anonfun$routes$1$$anonfun$applyOrElse$81(Routes$$anonfun$routes$1 $outer) {
   }
}
