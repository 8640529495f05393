package views.html.activation;

import play.core.enhancers.PropertiesEnhancer;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

/**
 * Function form of the send-token template; it delegates to the SendTokenTemplate singleton.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class SendTokenTemplateFunction extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;

    @Override
    public final Object apply() {
        return SendTokenTemplate.instance.sendTokenHtml();
    }
}
