/*
 * One-argument route function: apply captures the subnet string in a new delete action and passes
 * it to the Routes singleton's SettingsController_ipRestrictionsDelete43 invoker, returning its
 * Handler.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final  class Routes$$anonfun$routes$1$$anonfun$applyOrElse$44 extends AbstractFunction1<String,Handler> implements Serializable {
  public static final long serialVersionUID = 0L;
  public final Handler apply (final String subnet) {
    // Each call makes a new action, so different subnets never share one instance.
    return Routes$.MODULE$.Routes$$controllers_SettingsController_ipRestrictionsDelete43_invoker().call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$44$$anonfun$apply$44(this,subnet));
  }
  public  Routes$$anonfun$routes$1$$anonfun$applyOrElse$44 (Routes$$anonfun$routes$1 $outer) 
  {
  }
  
}
