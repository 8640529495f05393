/*
 * Parameterless route function: each apply passes a fresh nested function object to the Routes
 * singleton's LicenseServerUsers_create24 invoker and returns the Handler it yields.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final  class Routes$$anonfun$routes$1$$anonfun$applyOrElse$25 extends AbstractFunction0<Handler> implements Serializable {
  public static final long serialVersionUID = 0L;
  public final Handler apply () {
    return Routes$.MODULE$.Routes$$controllers_LicenseServerUsers_create24_invoker().call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$25$$anonfun$apply$25(this));
  }
  /**
   * $outer is not stored, so instances hold no state.
   */
  public  Routes$$anonfun$routes$1$$anonfun$applyOrElse$25 (Routes$$anonfun$routes$1 $outer) 
  {
  }
  
}
