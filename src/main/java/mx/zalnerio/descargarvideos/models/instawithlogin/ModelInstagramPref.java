/*
 * Holds the five strings of a stored Instagram login. The constructor fills them in argument
 * order, so callers must pass them in that order. Only the session id and user id have getters.
 * Gson uses the field names as JSON keys, so renaming one leaves earlier stored JSON unread.
 */
package mx.zalnerio.descargarvideos.models.instawithlogin;

/** The stored Instagram login (kept as JSON in the app's preferences). */
public class ModelInstagramPref {

    private String PREFERENCE_SESSIONID;
    private String PREFERENCE_USERID;
    private String PREFERENCE_COOKIES;
    private String PREFERENCE_CSRF;
    private String PREFERENCE_ISINSTAGRAMLOGEDIN;

    public ModelInstagramPref(String sessionId, String userId, String cookies, String csrfToken, String isLoggedIn) {
        this.PREFERENCE_SESSIONID = sessionId;
        this.PREFERENCE_USERID = userId;
        this.PREFERENCE_COOKIES = cookies;
        this.PREFERENCE_CSRF = csrfToken;
        this.PREFERENCE_ISINSTAGRAMLOGEDIN = isLoggedIn;
    }

    public String getPREFERENCE_SESSIONID() {
        return PREFERENCE_SESSIONID;
    }

    public String getPREFERENCE_USERID() {
        return PREFERENCE_USERID;
    }
}
