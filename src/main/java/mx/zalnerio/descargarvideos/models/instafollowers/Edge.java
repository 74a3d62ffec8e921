package mx.zalnerio.descargarvideos.models.instafollowers;

/** Gson model of one followed user's edge. */
public class Edge {
    private Node node;

    public Node getNode() {
        return node;
    }

    /** A followed user. */
    public static class Node {
        private String username;
        private boolean is_verified;

        public String getUsername() {
            return username;
        }

        public boolean getIsVerified() {
            return is_verified;
        }
    }
}
