package mx.zalnerio.descargarvideos.models.storymodels;

/** Gson model of a tray entry: a user with stories, or a highlight (its title). */
public class TrayModel {
    private String title;
    private UserModel user;

    public String getTitle() {
        return title;
    }

    public UserModel getUser() {
        return user;
    }

    /** Gson model of a tray entry's user. */
    public static class UserModel {
        private long pk;
        private String username;

        public long getPk() {
            return pk;
        }

        public String getUsername() {
            return username;
        }
    }
}
