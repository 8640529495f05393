/*
 * Deferred controller call that holds a single long id and, when applied, forwards it to
 * Leases.delete, returning that action's Result.
 */
package unnamed;

import controllers.Leases;

import play.mvc.Result;

import scala.Predef$;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$79$$anonfun$apply$79 extends AbstractFunction0<Result> implements Serializable {
   public static final long serialVersionUID = 0L;
   private final long id$19;

   public final Result apply() {
      // The stored primitive is boxed with long2Long before it goes to the controller.
      return Leases.delete(Predef$.MODULE$.long2Long(this.id$19));
   }

   /**
    * The enclosing function is passed in but discarded; the id is the only state.
    */
   public Routes$$anonfun$routes$1$$anonfun$applyOrElse$79$$anonfun$apply$79(Routes$$anonfun$routes$1$$anonfun$applyOrElse$79 $outer, long id$19) {
      this.id$19 = id$19;
   }
}
