package mx.zalnerio.descargarvideos.models.bulkdownloader;

/** An Instagram user as the user search answers it (the "user" object of each entry). */
public class UserUser {
    public String pk;
    public String username;
    public boolean is_verified;
}
