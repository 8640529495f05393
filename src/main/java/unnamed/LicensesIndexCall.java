/*
 * Wraps Licenses.index as a Scala zero-argument function; applying it calls that action with no
 * arguments and returns its Result.
 */
package unnamed;

import controllers.Licenses;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class LicensesIndexCall extends AbstractFunction0<Result> implements Serializable {
    public static final long serialVersionUID = 0L;
    @Override
    public final Result apply() {
        return Licenses.index();
    }
    public LicensesIndexCall(LicensesIndexHandler outer) {
    }
}
