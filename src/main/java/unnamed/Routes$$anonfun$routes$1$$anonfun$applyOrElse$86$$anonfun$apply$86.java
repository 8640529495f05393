/*
 * Deferred controller call that captures a long id and, when applied, hands it to Leases.update,
 * returning that action's Result.
 */
package unnamed;

import controllers.Leases;

import play.mvc.Result;

import scala.Predef$;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$86$$anonfun$apply$86 extends AbstractFunction0<Result> implements Serializable {
   public static final long serialVersionUID = 0L;
   private final long id$20;

   public final Result apply() {
      // The id is boxed through long2Long, since the controller receives a java.lang.Long.
      return Leases.update(Predef$.MODULE$.long2Long(this.id$20));
   }

   /**
    * Only the id is kept; the outer reference is dropped.
    */
   public Routes$$anonfun$routes$1$$anonfun$applyOrElse$86$$anonfun$apply$86(Routes$$anonfun$routes$1$$anonfun$applyOrElse$86 $outer, long id$20) {
      this.id$20 = id$20;
   }
}
