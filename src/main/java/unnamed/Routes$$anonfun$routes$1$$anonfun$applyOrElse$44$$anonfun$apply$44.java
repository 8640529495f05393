/*
 * Deferred action holding one subnet string from the route; its apply calls
 * SettingsController.ipRestrictionsDelete with it and returns the Result.
 */
package unnamed;

import controllers.SettingsController;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final  class Routes$$anonfun$routes$1$$anonfun$applyOrElse$44$$anonfun$apply$44 extends AbstractFunction0<Result> implements Serializable {
  public static final long serialVersionUID = 0L;
  private final  String subnet;
  public final Result apply () {
    // The subnet is passed exactly as stored; null or empty values are not filtered here.
    return SettingsController.ipRestrictionsDelete(subnet);
  }
  public  Routes$$anonfun$routes$1$$anonfun$applyOrElse$44$$anonfun$apply$44 (Routes$$anonfun$routes$1$$anonfun$applyOrElse$44 $outer,String subnet) 
  {
    this.subnet = subnet;
  }
  
}
