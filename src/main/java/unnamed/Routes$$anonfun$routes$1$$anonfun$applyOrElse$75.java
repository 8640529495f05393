/*
 * Turns one numeric route parameter into a Play request handler by capturing the long id in a
 * deferred call and passing it to the AccessTokens delete invoker held by the Routes$ singleton.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$75 extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   /**
    * The controller action is wrapped here, not run: the invoker's call receives the wrapper and
    * returns the Handler.
    */
   public final Handler apply(long id) {
      return Routes$.MODULE$.Routes$$controllers_AccessTokens_delete74_invoker().call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$75$$anonfun$apply$75(this, id));
   }

   // Boxed entry point of the generic function interface
   @Override
   public final Object apply(Object id) {
      return apply(BoxesRunTime.unboxToLong(id));
   }

   public Routes$$anonfun$routes$1$$anonfun$applyOrElse$75(Routes$$anonfun$routes$1 $outer) {
   }
}
