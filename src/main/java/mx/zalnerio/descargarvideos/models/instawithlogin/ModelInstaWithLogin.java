/*
 * Gson target for a media-info reply, with @SerializedName mapping snake_case keys onto camelCase
 * fields. A carousel item lists its own Media, each with video versions or image candidates, while
 * a single post carries these directly on Item. Version serves both video and image sizes, and its
 * private url is reachable only through geturl().
 */
package mx.zalnerio.descargarvideos.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Instagram's media-info reply for a post (read with the login cookie). */
public class ModelInstaWithLogin {

    /**
     * Null when the reply has no items key, so check before indexing.
     */
    @SerializedName("items")
    public ArrayList<Item> items;

    public static class Item {
        @SerializedName("code")
        public String code;
        @SerializedName("media_type")
        public int mediaType;
        @SerializedName("user")
        public User user;
        @SerializedName("carousel_media")
        public ArrayList<Media> carouselMedia;
        @SerializedName("video_versions")
        public ArrayList<Version> videoVersions;
        @SerializedName("image_versions2")
        public ImageVersions imageVersions2;
    }

    public static class User {
        @SerializedName("username")
        public String username;
    }

    /** One item of a carousel. */
    public static class Media {
        @SerializedName("media_type")
        public int mediaType;
        @SerializedName("video_versions")
        public ArrayList<Version> videoVersions;
        @SerializedName("image_versions2")
        public ImageVersions imageVersions2;
    }

    public static class ImageVersions {
        @SerializedName("candidates")
        public ArrayList<Version> candidates;
    }

    /** One size of a video or an image. */
    public static class Version {
        @SerializedName("url")
        private String url;

        public String geturl() {
            return url;
        }
    }
}
