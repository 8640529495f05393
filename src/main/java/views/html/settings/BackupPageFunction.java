/*
 * Adapts the backup template to a Scala one-argument function: apply casts its argument to
 * DatabaseBackupResultDto, and renderPage returns BackupPage.instance.renderHtml for it. It holds
 * no state, and an argument of another type throws ClassCastException.
 */
package views.html.settings;

import com.talnolio.ls.dto.DatabaseBackupResultDto;

import play.core.enhancers.PropertiesEnhancer;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Function form of the backup template; it delegates to the BackupPage singleton.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class BackupPageFunction extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public final play.twirl.api.Html renderPage(DatabaseBackupResultDto databaseBackupResult) {
        return BackupPage.instance.renderHtml(databaseBackupResult);
    }

    @Override
    public final Object apply(Object databaseBackupResult) {
        return renderPage((DatabaseBackupResultDto)databaseBackupResult);
    }
}
