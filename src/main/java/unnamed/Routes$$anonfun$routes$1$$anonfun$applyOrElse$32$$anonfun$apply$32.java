/*
 * Parameterless action whose apply calls LicenseServerUsers.changePassword and returns its Result;
 * $outer is ignored, so the object keeps no state.
 */
package unnamed;

import controllers.LicenseServerUsers;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final  class Routes$$anonfun$routes$1$$anonfun$applyOrElse$32$$anonfun$apply$32 extends AbstractFunction0<Result> implements Serializable {
  public static final long serialVersionUID = 0L;
  public final Result apply () {
    return LicenseServerUsers.changePassword();
  }
  public  Routes$$anonfun$routes$1$$anonfun$applyOrElse$32$$anonfun$apply$32 (Routes$$anonfun$routes$1$$anonfun$applyOrElse$32 $outer) 
  {
  }
  
}
