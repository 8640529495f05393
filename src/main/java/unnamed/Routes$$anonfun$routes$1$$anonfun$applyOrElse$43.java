/*
 * Parameterless route function: each apply builds a fresh ipRestrictionsAdd action and returns the
 * Handler made from it by the Routes singleton's SettingsController_ipRestrictionsAdd42 invoker.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final  class Routes$$anonfun$routes$1$$anonfun$applyOrElse$43 extends AbstractFunction0<Handler> implements Serializable {
  public static final long serialVersionUID = 0L;
  public final Handler apply () {
    // The action is passed along unrun; ipRestrictionsAdd is not called here.
    return Routes$.MODULE$.Routes$$controllers_SettingsController_ipRestrictionsAdd42_invoker().call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$43$$anonfun$apply$43(this));
  }
  public  Routes$$anonfun$routes$1$$anonfun$applyOrElse$43 (Routes$$anonfun$routes$1 $outer) 
  {
  }
  
}
