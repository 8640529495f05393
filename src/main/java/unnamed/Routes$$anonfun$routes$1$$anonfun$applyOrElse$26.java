/*
 * Maps a parsed long route id to a Handler: apply(long) captures the id in a new edit action and
 * passes that action to the Routes singleton's LicenseServerUsers_edit25 invoker.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final  class Routes$$anonfun$routes$1$$anonfun$applyOrElse$26 extends AbstractFunction1 implements Serializable {
  public static final long serialVersionUID = 0L;
  public final Handler apply (final long id) {
    return Routes$.MODULE$.Routes$$controllers_LicenseServerUsers_edit25_invoker().call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$26$$anonfun$apply$26(this,id));
  }
  // Generic entry point: unboxes the route id and delegates to apply(long)
  public final Object apply (java.lang.Object v1) {
    // unboxToLong turns a null argument into 0L and throws ClassCastException on a non-Long
    // argument.
    return apply(BoxesRunTime.unboxToLong(v1));
  }
  public  Routes$$anonfun$routes$1$$anonfun$applyOrElse$26 (Routes$$anonfun$routes$1 $outer) 
  {
  }
  
}
