package unnamed;

import controllers.Events;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

/**
 * Holds page, sort and filter as received and passes them, in that order, to Events.index when the
 * invoker applies it.
 */
public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$68$$anonfun$apply$68 extends AbstractFunction0<Result> implements Serializable {
  public static final long serialVersionUID = 0L;
  private final int page;
  private final String sort;
  private final String filter;

  @Override
  public final Result apply() {
    return controllers.Events.index(page, sort, filter);
  }
  
  public Routes$$anonfun$routes$1$$anonfun$applyOrElse$68$$anonfun$apply$68(Routes$$anonfun$routes$1$$anonfun$applyOrElse$68 $outer, int page, String sort, String filter) {
    this.page = page;
    this.sort = sort;
    this.filter = filter;
  }
}
