/*
 * Two-argument route function: apply captures newIpRange and oldIpRange, in that order, in a new
 * edit action and passes it to the Routes singleton's SettingsController_ipRestrictionsEdit41
 * invoker for a Handler.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction2;

public final  class Routes$$anonfun$routes$1$$anonfun$applyOrElse$42 extends AbstractFunction2<String,String,Handler> implements Serializable {
  public static final long serialVersionUID = 0L;
  public final Handler apply (final String newIpRange, final String oldIpRange) {
    // Swapping the two arguments here would swap which range the edit action treats as new and
    // which as old.
    return Routes$.MODULE$.Routes$$controllers_SettingsController_ipRestrictionsEdit41_invoker().call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$42$$anonfun$apply$42(this,newIpRange,oldIpRange));
  }
  public  Routes$$anonfun$routes$1$$anonfun$applyOrElse$42 (Routes$$anonfun$routes$1 $outer) 
  {
  }
  
}
