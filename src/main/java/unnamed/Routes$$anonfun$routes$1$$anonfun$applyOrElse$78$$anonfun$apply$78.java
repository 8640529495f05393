/*
 * Deferred controller call that stores one long id and, when applied, passes it to Leases.update,
 * returning that action's Result.
 */
package unnamed;

import controllers.Leases;

import play.mvc.Result;

import scala.Predef$;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$78$$anonfun$apply$78 extends AbstractFunction0<Result> implements Serializable {
   public static final long serialVersionUID = 0L;
   private final long id$18;

   public final Result apply() {
      // long2Long boxes the primitive into a java.lang.Long before it goes to the Java controller
      // method.
      return Leases.update(Predef$.MODULE$.long2Long(this.id$18));
   }

   /**
    * The outer reference is accepted but not kept; only the id is stored.
    */
   public Routes$$anonfun$routes$1$$anonfun$applyOrElse$78$$anonfun$apply$78(Routes$$anonfun$routes$1$$anonfun$applyOrElse$78 $outer, long id$18) {
      this.id$18 = id$18;
   }
}
