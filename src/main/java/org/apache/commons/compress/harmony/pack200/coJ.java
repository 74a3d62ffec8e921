/*
 * Maps a pack200 constant pool entry to a value under a kind chosen at construction. Kinds 0 and 1
 * read an index from a CPMethodOrField, and any other kind passes a CPClass to a ClassBands
 * helper.
 */
package org.apache.commons.compress.harmony.pack200;

import java.util.function.Function;

/**
 * Function returning an index of a constant pool entry, selected by {@code CoB}.
 */
public final class coJ implements Function {
    public final int CoB;

    public coJ(int i) {
        CoB = i;
    }

    @Override
    public final Object apply(Object e) {
        switch (CoB) {
            case  0: return ((org.apache.commons.compress.harmony.pack200.CPMethodOrField) e).getIndexInClass();
            case  1: return ((org.apache.commons.compress.harmony.pack200.CPMethodOrField) e).getIndexInClassForConstructor();
            // The element must be a CPClass here rather than a CPMethodOrField, so one instance
            // serves only one element type.
            default: return ClassBands.YJN((org.apache.commons.compress.harmony.pack200.CPClass) e);
        }
    }
}
