/*
 * Gson target for a public post's JSON, from graphql down to shortcode_media. A post is either a
 * carousel, whose edge_sidecar_to_children lists nodes, or a single item that carries the media
 * fields itself. isIs_video() exposes a private flag that Gson leaves false when the key is
 * absent, so a missing flag reads as a picture.
 */
package mx.zalnerio.descargarvideos.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Instagram's public post JSON ({@code graphql.shortcode_media}). */
public class ModelInstagramResponse {

    @SerializedName("graphql")
    public ModelGraphshortcode modelGraphshortcode;

    public static class ModelGraphshortcode {
        @SerializedName("shortcode_media")
        public ShortcodeMedia shortcode_media;
    }

    public static class ShortcodeMedia {
        @SerializedName("edge_sidecar_to_children")
        public Sidecar edge_sidecar_to_children;
        @SerializedName("owner")
        public Owner owner;
        @SerializedName("is_video")
        private boolean is_video;
        @SerializedName("video_url")
        public String video_url;
        @SerializedName("display_resources")
        public ArrayList<DisplayResource> display_resources;

        public boolean isIs_video() {
            return is_video;
        }
    }

    /** The items of a carousel post. */
    public static class Sidecar {
        @SerializedName("edges")
        public ArrayList<Edge> modelEdNodes;
    }

    public static class Edge {
        @SerializedName("node")
        public Node modelNode;
    }

    public static class Node {
        @SerializedName("is_video")
        private boolean is_video;
        @SerializedName("video_url")
        public String video_url;
        /**
         * Node repeats ShortcodeMedia's three media fields under the same keys, so a carousel node
         * is read the same way as a single post.
         */
        @SerializedName("display_resources")
        public ArrayList<DisplayResource> display_resources;

        public boolean isIs_video() {
            return is_video;
        }
    }

    public static class Owner {
        @SerializedName("username")
        public String username;
    }

    /** One size of the picture, smallest first. */
    public static class DisplayResource {
        @SerializedName("src")
        public String src;
    }
}
