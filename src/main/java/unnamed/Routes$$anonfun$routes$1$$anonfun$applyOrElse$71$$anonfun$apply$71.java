/*
 * Defers AccessTokens.ajaxUpdateSettings for one id: the primitive long captured at construction
 * is boxed to java.lang.Long by Predef.long2Long on each apply, so the controller never receives
 * null.
 */
package unnamed;

import controllers.AccessTokens;

import play.mvc.Result;

import scala.Predef$;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$71$$anonfun$apply$71 extends AbstractFunction0<Result> implements Serializable {
  public static final long serialVersionUID = 0L;
  private final long id;

  @Override
  public final Result apply() {
    return controllers.AccessTokens.ajaxUpdateSettings(Predef$.MODULE$.long2Long(id));
  }
  
  public Routes$$anonfun$routes$1$$anonfun$applyOrElse$71$$anonfun$apply$71(Routes$$anonfun$routes$1$$anonfun$applyOrElse$71 $outer, long id) {
    this.id = id;
  }
}
