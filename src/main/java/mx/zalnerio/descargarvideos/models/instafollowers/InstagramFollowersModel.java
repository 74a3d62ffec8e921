/*
 * Gson fills the private fields by reflection, so no setters are needed, but each name must match
 * its JSON key. Callers walk getData().getUser().getEdge_follow(), and any getter returns null
 * when its key is absent, so each step needs a check.
 */
package mx.zalnerio.descargarvideos.models.instafollowers;

import java.util.List;

/** Gson model of the Instagram "following" answer: data.user.edge_follow. */
public class InstagramFollowersModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private User user;

        public User getUser() {
            return user;
        }
    }

    public static class User {
        private EdgeFollow edge_follow;

        public EdgeFollow getEdge_follow() {
            return edge_follow;
        }
    }

    /** A page of followed users and where the next page starts. */
    public static class EdgeFollow {
        private List<Edge> edges;
        private PageInfo page_info;

        public List<Edge> getEdges() {
            return edges;
        }

        public PageInfo getPage_info() {
            return page_info;
        }
    }

    public static class PageInfo {
        private String end_cursor;

        public String getEnd_cursor() {
            return end_cursor;
        }
    }
}
