/*
 * Maps a route's name parameter to a Handler: apply builds a deferred serveFile call holding that
 * name and hands it to the shared invoker kept on the Routes$ singleton.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$61 extends AbstractFunction1<String, Handler> implements Serializable {
  public static final long serialVersionUID = 0L;

  @Override
  public final Handler apply(final String name) {
    return unnamed.Routes$.MODULE$.Routes$$controllers_Tickets_serveFile60_invoker().call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$61$$anonfun$apply$61(this, name));
  }

  public Routes$$anonfun$routes$1$$anonfun$applyOrElse$61(Routes$$anonfun$routes$1 $outer) {}
}
