/*
 * Defers AccessTokens.regenerate for one id: the primitive long captured at construction is boxed
 * to java.lang.Long by Predef.long2Long each time apply runs, so the controller never receives
 * null.
 */
package unnamed;

import controllers.AccessTokens;

import play.mvc.Result;

import scala.Predef$;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$74$$anonfun$apply$74 extends AbstractFunction0<Result> implements Serializable {
  public static final long serialVersionUID = 0L;
  private final long id;

  @Override
  public final Result apply() {
    return controllers.AccessTokens.regenerate(Predef$.MODULE$.long2Long(id));
  }
  
  public Routes$$anonfun$routes$1$$anonfun$applyOrElse$74$$anonfun$apply$74(Routes$$anonfun$routes$1$$anonfun$applyOrElse$74 $outer, long id) {
    this.id = id;
  }
}
