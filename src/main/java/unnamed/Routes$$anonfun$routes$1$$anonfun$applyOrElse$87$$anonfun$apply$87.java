/*
 * Deferred controller call that keeps one long id and, when applied, passes it to Leases.delete,
 * returning that action's Result.
 */
package unnamed;

import controllers.Leases;

import play.mvc.Result;

import scala.Predef$;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$87$$anonfun$apply$87 extends AbstractFunction0<Result> implements Serializable {
   public static final long serialVersionUID = 0L;
   private final long id$21;

   public final Result apply() {
      // long2Long boxes the stored primitive for the controller's parameter.
      return Leases.delete(Predef$.MODULE$.long2Long(this.id$21));
   }

   /**
    * The outer reference is not stored; the id is the only field set.
    */
   public Routes$$anonfun$routes$1$$anonfun$applyOrElse$87$$anonfun$apply$87(Routes$$anonfun$routes$1$$anonfun$applyOrElse$87 $outer, long id$21) {
      this.id$21 = id$21;
   }
}
