package app.async;

import com.google.gson.reflect.TypeToken;

/** The type Gson reads the cookie reply as (its shape is not known: any JSON value). */
public final class CookieTypeToken extends TypeToken<Object> {
}
