/*
 * Parameterless action whose apply calls LicenseServerUsers.save and returns its Result; the
 * constructor ignores $outer, so the object carries no state.
 */
package unnamed;

import controllers.LicenseServerUsers;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final  class Routes$$anonfun$routes$1$$anonfun$applyOrElse$27$$anonfun$apply$27 extends AbstractFunction0<Result> implements Serializable {
  public static final long serialVersionUID = 0L;
  public final Result apply () {
    return LicenseServerUsers.save();
  }
  public  Routes$$anonfun$routes$1$$anonfun$applyOrElse$27$$anonfun$apply$27 (Routes$$anonfun$routes$1$$anonfun$applyOrElse$27 $outer) 
  {
  }
  
}
