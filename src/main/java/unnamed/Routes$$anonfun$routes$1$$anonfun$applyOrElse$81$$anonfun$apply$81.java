/*
 * Deferred call with no arguments that runs Leases.create and returns its Result when applied.
 */
package unnamed;

import controllers.Leases;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$81$$anonfun$apply$81 extends AbstractFunction0<Result> implements Serializable {
   public static final long serialVersionUID = 0L;

   public final Result apply() {
      return Leases.create();
   }

   /**
    * The outer argument is ignored and no fields exist, so every apply makes the same call.
    */
   public Routes$$anonfun$routes$1$$anonfun$applyOrElse$81$$anonfun$apply$81(Routes$$anonfun$routes$1$$anonfun$applyOrElse$81 $outer) {
   }
}
