/*
 * The kind given at construction fixes the order: kind 0 compares packing files and any other kind
 * compares NewAttributeBands, each by delegating to a static helper.
 */
package org.apache.commons.compress.harmony.pack200;

import java.util.Comparator;

/**
 * Comparator whose ordering is selected by {@code CoB}.
 */
public final class coVde_2 implements Comparator {
    public final int CoB;

    public coVde_2(int i) {
        CoB = i;
    }

    @Override
    public final int compare(Object l, Object r) {
        switch (CoB) {
            case  0: return PackingUtils.aux((Archive.PackingFile) l, (Archive.PackingFile) r);
            default: return ClassBands.YhZ((NewAttributeBands) l, (NewAttributeBands) r);
        }
    }
}
