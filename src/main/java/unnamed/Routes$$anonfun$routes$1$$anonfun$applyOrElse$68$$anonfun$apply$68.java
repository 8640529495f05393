package unnamed;

import controllers.Events;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

/**
 * Holds page, sortBy and order as received and passes them, in that order, to Events.index when the
 * invoker applies it.
 */
public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$68$$anonfun$apply$68 extends AbstractFunction0<Result> implements Serializable {
  public static final long serialVersionUID = 0L;
  private final int page;
  private final String sortBy;
  private final String order;

  @Override
  public final Result apply() {
    return controllers.Events.index(page, sortBy, order);
  }
  
  public Routes$$anonfun$routes$1$$anonfun$applyOrElse$68$$anonfun$apply$68(Routes$$anonfun$routes$1$$anonfun$applyOrElse$68 $outer, int page, String sortBy, String order) {
    this.page = page;
    this.sortBy = sortBy;
    this.order = order;
  }
}
