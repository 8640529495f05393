package models;

import com.avaje.ebean.Model;

import controllers.forms.MiscSettingsForm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;

import org.apache.commons.lang3.StringUtils;

import play.libs.Json;

/**
 * Admin-editable settings, one row per key. The SMTP and miscellaneous settings are stored as JSON
 * objects, the IP restriction subnets as a comma-separated list and the flags as "true"/"false".
 */
@Entity
public class Setting extends Model {

    private static final String SMTP = "smtp";
    private static final String USE_ZT_MAIL_SERVICE = "useZTMailService";
    private static final String MAIL_SERVER_CONFIGURATION_SAVED = "mailServerConfigurationSaved";
    private static final String MISC = "misc";
    private static final String MISC_CONFIGURATION_SAVED = "miscConfigurationSaved";
    private static final String IP_RESTRICTION_SUBNETS = "ipRestrictionSubnets";

    @Id
    private String id;

    @Lob
    private String value;

    public static Model.Find<String, Setting> find = new SettingFind();

    private static String get(String key) {
        Setting setting = find.byId(key);
        return setting == null ? null : setting.value();
    }

    private static void put(String key, String value) {
        Setting setting = find.byId(key);
        (setting == null ? new Setting() : setting).store(key, value);
    }

    /*
     * The fields are read and written in instance methods only: Ebean's enhancement intercepts
     * field access there (lazy loading, change tracking), not in static methods.
     */
    private String value() {
        return value;
    }

    private void store(String key, String value) {
        this.id = key;
        this.value = value;
        save();
    }

    /**
     * @return the stored SMTP settings, or empty ones
     */
    public static SmtpSettings getSmtpSettings() {
        String json = get(SMTP);
        return json == null ? new SmtpSettings() : Json.fromJson(Json.parse(json), SmtpSettings.class);
    }

    public static void saveSmtpSettings(SmtpSettings settings) {
        put(SMTP, Json.toJson(settings).toString());
    }

    public static void resetSmtpSettings() {
        find.deleteById(SMTP);
    }

    public static void setUseZTMailService(boolean use) {
        put(USE_ZT_MAIL_SERVICE, String.valueOf(use));
    }

    public static boolean isUseZTMailService() {
        return Boolean.parseBoolean(get(USE_ZT_MAIL_SERVICE));
    }

    public static void setMailServerConfigurationSaved() {
        put(MAIL_SERVER_CONFIGURATION_SAVED, "true");
    }

    public static boolean isMailServerConfigurationSaved() {
        return Boolean.parseBoolean(get(MAIL_SERVER_CONFIGURATION_SAVED));
    }

    public static boolean isMiscConfigurationSaved() {
        return Boolean.parseBoolean(get(MISC_CONFIGURATION_SAVED));
    }

    /**
     * The hosted service is selected, or an SMTP host is stored.
     */
    public static boolean isMailServiceConfigured() {
        return isUseZTMailService() || StringUtils.isNotBlank(getSmtpSettings().host);
    }

    /**
     * @return a new mutable list on every call, empty when nothing is stored
     */
    public static List<String> getIpRestrictionSubnets() {
        String subnets = get(IP_RESTRICTION_SUBNETS);
        return new ArrayList<String>(Arrays.asList(StringUtils.split(StringUtils.defaultString(subnets), ',')));
    }

    public static void saveIpRestrictionSubnets(List<String> subnets) {
        put(IP_RESTRICTION_SUBNETS, StringUtils.join(subnets, ','));
    }

    /**
     * @return the stored miscellaneous settings, or the defaults
     */
    public static MiscSettingsForm getMiscSettings() {
        String json = get(MISC);
        return json == null ? new MiscSettingsForm() : Json.fromJson(Json.parse(json), MiscSettingsForm.class);
    }

    public static void saveMiscSettings(MiscSettingsForm settings) {
        put(MISC, Json.toJson(settings).toString());
        put(MISC_CONFIGURATION_SAVED, "true");
    }

    /**
     * SMTP server settings; form-bound. toString leaves the password out.
     */
    public static class SmtpSettings {

        public String host;

        public Integer port;

        public Encryption encryption;

        public String user;

        public String password;

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public Integer getPort() {
            return port;
        }

        public void setPort(Integer port) {
            this.port = port;
        }

        public Encryption getEncryption() {
            return encryption;
        }

        public void setEncryption(Encryption encryption) {
            this.encryption = encryption;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        @Override
        public String toString() {
            return "SmtpSettings[host=" + host + ", port=" + port + ", encryption=" + encryption + ", user=" + user + "]";
        }
    }

    /**
     * Connection security of the SMTP server.
     */
    public enum Encryption {
        NONE,
        SSL,
        STARTTLS
    }
}
