/*
 * Wraps a deferred Tickets.serveFile call: the name captured at construction is passed on
 * unchanged, with no null or empty check, each time apply runs.
 */
package unnamed;

import controllers.Tickets;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$61$$anonfun$apply$61 extends AbstractFunction0<Result> implements Serializable {
  public static final long serialVersionUID = 0L;
  private final String name;

  @Override
  public final Result apply() {
    return controllers.Tickets.serveFile(name);
  }
  
  public Routes$$anonfun$routes$1$$anonfun$applyOrElse$61$$anonfun$apply$61(Routes$$anonfun$routes$1$$anonfun$applyOrElse$61 $outer, String name) {
    this.name = name;
  }
}
