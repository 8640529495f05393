/*
 * Renders the database backup and account export settings page inside PageLayout, titled "Backup &
 * Export" under the settings section. renderHtml first picks an optional result message from the
 * backup result. It then places that message above two boxes, each with a link and a hidden, empty
 * POST form. The form actions come from the doDatabaseBackup and doDatabaseExport routes. One
 * shared instance is created when the class loads; render, renderPage and the function from f all
 * end in renderHtml.
 */
package views.html.settings;

import com.talnolio.ls.dto.DatabaseBackupResultDto;

import controllers.routes;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template1;

import scala.Function1;
import scala.Predef$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.BoxedUnit;

import views.html.shell.PageLayout;

/**
    Template that renders the page used for database backups.                     <br />
    @param databaseBackupResult Result of the database backup requested, can be null.<br />
    @return Page for creating database backups as HTML                            <br />
 */
@PropertiesEnhancer.RewrittenAccessor
public final class BackupPage extends BaseScalaTemplate<play.twirl.api.Html,Format<play.twirl.api.Html>> implements Template1 {

    public play.twirl.api.Html renderHtml(DatabaseBackupResultDto databaseBackupResult) {
        // Nothing is shown about a backup result unless a backup was requested
        Object resultMessage;
        if (databaseBackupResult == null) {
            // Unit renders as empty content, so a null result adds no alert.
            resultMessage = BoxedUnit.UNIT;
        } else {
            play.twirl.api.Html resultAlert;
            // True picks the success alert with the backup path, and false picks the error alert.
            // The path goes through _display_, so it is HTML-escaped.
            if (databaseBackupResult.getResult()) {
                resultAlert = _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n          "),format().raw("<div class=\"alert alert-success\">\n            Database successfully backed up to location "),_display_(databaseBackupResult.getBackupFilePath()),format().raw("\n          "),format().raw("</div>\n        ")})),ManifestFactory$.MODULE$.classType(Html.class));
            } else {
                resultAlert = _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n          "),format().raw("<div class=\"alert alert-error\">\n            Backing up the database failed!\n          </div>\n        ")})),ManifestFactory$.MODULE$.classType(Html.class));
            }
            // Wraps the chosen alert in surrounding whitespace, so both branches yield one Html
            // value.
            resultMessage = _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n        "),_display_(resultAlert),format().raw("\n      ")})),ManifestFactory$.MODULE$.classType(Html.class));
        }
        // The two forms have no inputs and are hidden. The links only point at "#" and name their
        // form through a data-form-ref selector that matches its data-ref attribute, so a
        // submission needs script that reads that attribute. Only the backup form also has an id.
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n\n"),_display_(PageLayout.instance.renderHtml("Backup & Export",Predef$.MODULE$.wrapRefArray(new String[]{"settings"}),_display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n  "),format().raw("<div class=\"row\">\n    <div class=\"boxed span10\">\n      <div class=\"boxed-header\">\n        <h3>Database Backup</h3>\n      </div>\n\n      "),_display_(resultMessage,ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\n\n      "),format().raw("This will back up the complete database to a separate file on disk.\n      This file can be used to restore the database in case of failure.\n      <br /><br />\n      <a href=\"#\" data-form-ref=\"form[data-ref='database-backup']\" class=\"btn btn-primary\">Create database backup</a>\n      <form id=\"database-backup\"\n        data-ref=\"database-backup\"\n        action=\""),_display_(routes.SettingsController.doDatabaseBackup(),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\"\n        method=\"POST\"\n        style=\"display: none;\" ></form>\n    </div>\n  </div>\n\n  <div class=\"row\">\n    <div class=\"boxed span10\">\n      <div class=\"boxed-header\">\n        <h3>Export account data</h3>\n      </div>\n      This will export and download essential account data as a JSON file.\n      This is for migration purposes and will not be sufficient to recreate the whole LS database.\n      <br /><br />\n      <a href=\"#\" data-form-ref=\"form[data-ref='database-export']\" class=\"btn btn-primary\">Download as JSON</a>\n      <form\n        data-ref=\"database-export\"\n        action=\""),_display_(routes.SettingsController.doDatabaseExport(),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\"\n        method=\"POST\"\n        style=\"display: none;\" ></form>\n    </div>\n  </div>\n")})),ManifestFactory$.MODULE$.classType(Html.class)))),format().raw("\n")})),ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    public Function1<DatabaseBackupResultDto,play.twirl.api.Html> f() {
        return new BackupPageFunction();
    }
    
    public BackupPage self() {
        return this;
    }
    
    /**
     * Deserialization yields the shared instance instead of a second page.
     */
    private Object readResolve() {
        return instance;
    }

    @Override
    public Object render(Object arg0) {
        // Unchecked cast: a value of another type throws ClassCastException, while null passes
        // through and shows no message.
        return renderPage((DatabaseBackupResultDto)arg0);
    }

    /**
     * Assigned by the private constructor when the static block runs.
     */
    public static BackupPage instance;

    static {
        new BackupPage();
    }

    public play.twirl.api.Html renderPage(DatabaseBackupResultDto databaseBackupResult) {
        return renderHtml(databaseBackupResult);
    }

    private BackupPage() {
        super(HtmlFormat$.MODULE$);
        instance = this;
    }

    
}
