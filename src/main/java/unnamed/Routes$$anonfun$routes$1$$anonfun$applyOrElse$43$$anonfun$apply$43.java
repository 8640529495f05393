/*
 * Parameterless action whose apply calls SettingsController.ipRestrictionsAdd and returns its
 * Result; $outer is ignored, so the object keeps no state.
 */
package unnamed;

import controllers.SettingsController;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final  class Routes$$anonfun$routes$1$$anonfun$applyOrElse$43$$anonfun$apply$43 extends AbstractFunction0<Result> implements Serializable {
  public static final long serialVersionUID = 0L;
  public final Result apply () {
    return SettingsController.ipRestrictionsAdd();
  }
  public  Routes$$anonfun$routes$1$$anonfun$applyOrElse$43$$anonfun$apply$43 (Routes$$anonfun$routes$1$$anonfun$applyOrElse$43 $outer) 
  {
  }
  
}
