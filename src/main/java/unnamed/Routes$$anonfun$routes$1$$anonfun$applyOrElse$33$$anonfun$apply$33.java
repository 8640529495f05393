/*
 * Parameterless action whose apply calls LicenseServerUsers.saveExpirationNotification and returns
 * its Result; the constructor ignores $outer, so no state is kept.
 */
package unnamed;

import controllers.LicenseServerUsers;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final  class Routes$$anonfun$routes$1$$anonfun$applyOrElse$33$$anonfun$apply$33 extends AbstractFunction0<Result> implements Serializable {
  public static final long serialVersionUID = 0L;
  public final Result apply () {
    return LicenseServerUsers.saveExpirationNotification();
  }
  public  Routes$$anonfun$routes$1$$anonfun$applyOrElse$33$$anonfun$apply$33 (Routes$$anonfun$routes$1$$anonfun$applyOrElse$33 $outer) 
  {
  }
  
}
