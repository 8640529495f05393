package views.html.activation;

import play.core.enhancers.PropertiesEnhancer;

import play.mvc.Http;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Function form of the client activation page; it delegates to the ClientActivationPage singleton.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class ClientActivationPageFunction extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    @Override
    public final Object apply(Object header) {
        return ClientActivationPage.instance.renderPage((Http.RequestHeader) header);
    }
}
