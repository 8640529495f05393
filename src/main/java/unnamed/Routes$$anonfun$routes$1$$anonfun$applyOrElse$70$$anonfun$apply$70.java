/*
 * Defers AccessTokens.ajaxUpdateName for one id: the primitive long captured at construction is
 * boxed to java.lang.Long by Predef.long2Long each time apply runs, so the controller never
 * receives null.
 */
package unnamed;

import controllers.AccessTokens;

import play.mvc.Result;

import scala.Predef$;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$70$$anonfun$apply$70 extends AbstractFunction0<Result> implements Serializable {
  public static final long serialVersionUID = 0L;
  private final long id;

  @Override
  public final Result apply() {
    return controllers.AccessTokens.ajaxUpdateName(Predef$.MODULE$.long2Long(id));
  }
  
  public Routes$$anonfun$routes$1$$anonfun$applyOrElse$70$$anonfun$apply$70(Routes$$anonfun$routes$1$$anonfun$applyOrElse$70 $outer, long id) {
    this.id = id;
  }
}
