/*
 * Deferred action holding one route id; its apply calls LicenseServerUsers.delete with that id and
 * returns the Result.
 */
package unnamed;

import controllers.LicenseServerUsers;

import play.mvc.Result;

import scala.Predef$;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final  class Routes$$anonfun$routes$1$$anonfun$applyOrElse$29$$anonfun$apply$29 extends AbstractFunction0<Result> implements Serializable {
  public static final long serialVersionUID = 0L;
  private final  long id;
  public final Result apply () {
    // long2Long boxes the stored id before the call; e.g. 5L reaches delete as Long 5, and the
    // same id is used on every apply.
    return LicenseServerUsers.delete(Predef$.MODULE$.long2Long(id));
  }
  public  Routes$$anonfun$routes$1$$anonfun$applyOrElse$29$$anonfun$apply$29 (Routes$$anonfun$routes$1$$anonfun$applyOrElse$29 $outer,long id) 
  {
    this.id = id;
  }
  
}
