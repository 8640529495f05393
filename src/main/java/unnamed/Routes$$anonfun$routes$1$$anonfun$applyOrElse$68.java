package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction3;
import scala.runtime.BoxesRunTime;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$68 extends AbstractFunction3 implements Serializable {
  public static final long serialVersionUID = 0L;

  public final Handler apply(final int page, final String sortBy, final String order) {
    return unnamed.Routes$.MODULE$.Routes$$controllers_Events_index67_invoker().call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$68$$anonfun$apply$68(this, page, sortBy, order));
  }

  /**
   * Entry point for untyped callers. unboxToInt turns a null page into 0, and a non-String sortBy or
   * order throws ClassCastException.
   */
  @Override
  public final Object apply(Object page, Object sortBy, Object order) {
    return apply(BoxesRunTime.unboxToInt(page), (String) sortBy, (String) order);
  }

  public Routes$$anonfun$routes$1$$anonfun$applyOrElse$68(Routes$$anonfun$routes$1 $outer) {}
}
