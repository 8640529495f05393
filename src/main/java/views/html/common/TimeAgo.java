package views.html.common;

import java.util.Date;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;

/**
 * Time elapsed since a date in words, e.g. "3 days ago".
 */
@PropertiesEnhancer.RewrittenAccessor
public final class TimeAgo extends BaseScalaTemplate<Html,Format<Html>> {

    /**
     * Under a minute (or a date in the future) gives "just now"; then minutes, hours, days, months
     * of 30 days and years of 365 days, rounded down. A null date gives an empty result.
     */
    private Html renderTimeAgo(Date date) {
        if (date == null) {
            return format().raw("");
        }
        long seconds = Math.max(0L, (System.currentTimeMillis() - date.getTime()) / 1000L);
        long[] sizes = {365L * 86400L, 30L * 86400L, 86400L, 3600L, 60L};
        String[] units = {"year", "month", "day", "hour", "minute"};
        for (int i = 0; i < sizes.length; i++) {
            long count = seconds / sizes[i];
            if (count > 0) {
                return _display_(count + " " + units[i] + (count == 1 ? "" : "s") + " ago");
            }
        }
        return _display_("just now");
    }

    public static Html apply(Date date) {
        return instance.renderTimeAgo(date);
    }

    public static Html render(Date date) {
        return instance.renderTimeAgo(date);
    }

    private TimeAgo() {
        super(HtmlFormat$.MODULE$);
    }

    public static TimeAgo instance;

    static {
        instance = new TimeAgo();
    }
}
