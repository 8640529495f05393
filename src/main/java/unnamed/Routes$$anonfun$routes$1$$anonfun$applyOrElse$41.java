/*
 * Parameterless route function: each apply builds a fresh ipRestrictionsUpdate action and returns
 * the Handler made from it by the Routes singleton's SettingsController_ipRestrictionsUpdate40
 * invoker.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final  class Routes$$anonfun$routes$1$$anonfun$applyOrElse$41 extends AbstractFunction0<Handler> implements Serializable {
  public static final long serialVersionUID = 0L;
  public final Handler apply () {
    // The action is handed over unrun; this method does not call ipRestrictionsUpdate.
    return Routes$.MODULE$.Routes$$controllers_SettingsController_ipRestrictionsUpdate40_invoker().call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$41$$anonfun$apply$41(this));
  }
  public  Routes$$anonfun$routes$1$$anonfun$applyOrElse$41 (Routes$$anonfun$routes$1 $outer) 
  {
  }
  
}
