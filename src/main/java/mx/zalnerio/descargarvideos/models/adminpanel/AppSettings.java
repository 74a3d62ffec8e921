/*
 * Gson target for the admin panel's settings: lists of ad ids with their status flags, of UI
 * settings, and of social links. No field has @SerializedName, so each name must equal its JSON
 * key exactly.
 */
package mx.zalnerio.descargarvideos.models.adminpanel;

import java.util.List;

/** The admin panel's settings JSON, as Gson reads it. */
public class AppSettings {
    public List<AdIds> adIds;
    public List<Settings> settings;
    public List<SocialMedia> socialMedias;

    public static class AdIds {
        public String bannerIDStatus;
        public String intIDStatus;
        public String rewardVideoIDStatus;
        public String nativeAdIDStatus;
        public String intClicks;
        public String nativeAdID;
        public String rewardVideoID;
        public String intID;
        public String bannerID;
    }

    public static class Settings {
        public boolean newUi;
    }

    public static class SocialMedia {
        public int status;
        public String source;
    }
}
