package org.apache.commons.io;

import java.nio.file.Path;
import java.util.Objects;
import java.util.function.Function;

/**
 * Function converting a {@link Path}, the conversion selected by {@code CoB}.
 */
public final class YJKfr_2 implements Function {
    public final int CoB;

    public YJKfr_2(int i) {
        CoB = i;
    }

    @Override
    public final Object apply(Object p) {
        switch (CoB) {
            // Cases 0 and 1 throw NullPointerException on a null path. The default case's
            // Objects.toString returns "null" instead.
            case  0: return ((Path) p).toFile();
            case  1: return ((Path) p).toString();
            default: return Objects.toString((Path) p);
        }
    }
}
