/*
 * Deferred action holding two range strings taken from the route; its apply calls
 * SettingsController.ipRestrictionsEdit with them and returns the Result.
 */
package unnamed;

import controllers.SettingsController;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final  class Routes$$anonfun$routes$1$$anonfun$applyOrElse$42$$anonfun$apply$42 extends AbstractFunction0<Result> implements Serializable {
  public static final long serialVersionUID = 0L;
  private final  String newIpRange;
  private final  String oldIpRange;
  public final Result apply () {
    // Order matters: newIpRange goes first and oldIpRange second, matching the constructor, and
    // neither value is checked for null or emptiness here.
    return SettingsController.ipRestrictionsEdit(newIpRange,oldIpRange);
  }
  public  Routes$$anonfun$routes$1$$anonfun$applyOrElse$42$$anonfun$apply$42 (Routes$$anonfun$routes$1$$anonfun$applyOrElse$42 $outer,String newIpRange,String oldIpRange) 
  {
    this.newIpRange = newIpRange;
    this.oldIpRange = oldIpRange;
  }
  
}
