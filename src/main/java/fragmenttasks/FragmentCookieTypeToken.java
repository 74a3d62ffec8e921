package fragmenttasks;

import com.google.gson.reflect.TypeToken;

/** The type Gson reads the download tab's cookie reply as (its shape is not known: any JSON value). */
public final class FragmentCookieTypeToken extends TypeToken<Object> {
}
