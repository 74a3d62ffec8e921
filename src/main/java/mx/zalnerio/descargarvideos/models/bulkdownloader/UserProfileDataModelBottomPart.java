/*
 * Gson target for one page of a profile's posts. The nested classes mirror the JSON path, so field
 * names must equal the keys. Each edge yields a display_url, and page_info.end_cursor marks the
 * next page.
 */
package mx.zalnerio.descargarvideos.models.bulkdownloader;

import java.util.List;

/** One page of a profile's posts: data.user.edge_owner_to_timeline_media. */
public class UserProfileDataModelBottomPart {
    public Data data;

    public static class Data {
        public User user;
    }

    public static class User {
        public TimelineMedia edge_owner_to_timeline_media;
    }

    public static class TimelineMedia {
        public List<Edge> edges;
        public PageInfo page_info;
    }

    public static class PageInfo {
        public String end_cursor;
    }

    /** One post of the page. */
    public static class Edge {
        public Node node;
    }

    public static class Node {
        public String display_url;
    }
}
