/*
 * Supplies per-thread initial values for a ThreadLocal. initialValue runs once for each thread on
 * its first get, or again after remove, and the kind stored at construction picks what it builds.
 */
package org.apache.commons.io;

import java.util.IdentityHashMap;
import java.util.Stack;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import org.apache.commons.io.input.ReadAheadInputStream;
import org.apache.commons.lang3.RandomUtils;

/**
 * Thread-local whose initial value is chosen by {@code aux}; the default case asks {@code Ahx}.
 */
public final class CoB_2 extends ThreadLocal {
    public final int aux;
    public final Supplier Ahx;

    public CoB_2(Supplier supplier, int kind) {
        aux = kind;
        Ahx = supplier;
    }

    @Override
    public final Object initialValue() {
        switch (aux) {
            case  0: return IOUtils.byteArray();
            case  1: return IOUtils.YhZ();
            case  2: return ReadAheadInputStream.YJN();
            case  3: return RandomUtils.aux();
            // Cases 4 to 6 give each thread its own new empty collection, so threads share no
            // state.
            case  4: return new WeakHashMap<>();
            case  5: return new Stack<>();
            case  6: return new IdentityHashMap<>();
            // The supplier is consulted only here, for kinds 7 and above or negative kinds.
            default: return Ahx.get();
        }
    }
}
