package app.common;

import java.util.ArrayList;
import java.util.List;

/** Turns a result list into the items a list adapter takes. */
public final class ListHelper {
    public static Object fromList(ArrayList<?> list) {
        List<Object> items = new ArrayList<>(list);
        return items;
    }
}
