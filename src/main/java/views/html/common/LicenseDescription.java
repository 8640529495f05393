package views.html.common;

import com.fasterxml.jackson.databind.JsonNode;
import com.talnolio.licensing.LicenseType;

import play.core.enhancers.PropertiesEnhancer;
import play.libs.Json;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;

/**
 * The kind of licence a licence event is about, read from the event's JSON description (the
 * License bean as recorded): "<seat pool> <licence type>" plus " evaluation", e.g. "JRebel floating".
 */
@PropertiesEnhancer.RewrittenAccessor
public final class LicenseDescription extends BaseScalaTemplate<Html,Format<Html>> {

    /**
     * licenseType may be stored as the constant name, the display name or the code. A description
     * that is missing or not JSON gives "A".
     */
    private Html renderDescription(String description) {
        String text;
        try {
            JsonNode json = Json.parse(description);
            String type = json.path("licenseType").asText();
            for (LicenseType licenseType : LicenseType.values()) {
                if (type.equals(licenseType.name()) || type.equals(String.valueOf(licenseType.getCode()))) {
                    type = licenseType.getName();
                }
            }
            text = (json.path("seatPoolType").asText() + " " + type + (json.path("evaluation").asBoolean() ? " evaluation" : "")).trim();
        } catch (RuntimeException e) {
            text = "";
        }
        return _display_(text.isEmpty() ? "A" : text);
    }

    public static Html apply(String description) {
        return instance.renderDescription(description);
    }

    private LicenseDescription() {
        super(HtmlFormat$.MODULE$);
    }

    public static LicenseDescription instance;

    static {
        instance = new LicenseDescription();
    }
}
