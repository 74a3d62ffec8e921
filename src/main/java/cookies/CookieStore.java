package cookies;

/** Keeps the last parsed cookie reply. */
public final class CookieStore {

    public static Object saved;

    public static void save(Object cookie) {
        saved = cookie;
    }
}
