/*
 * Wraps a String array and a second object as an IntFunction whose apply passes the array and the
 * index to one of three static helpers picked by the kind; the result is whatever that helper
 * returns.
 */
package org.apache.commons.compress.harmony.pack200;

import java.io.Serializable;
import java.util.function.IntFunction;

import org.apache.commons.lang3.StringUtils;

/**
 * Int function that runs one of several actions, selected by {@code aux}, on a string array.
 */
public final class CoYr4 implements IntFunction {
    public final int aux;
    public final Object ahx;
    public final String[] Ahx;

    /**
     * Fixes the kind at 0, so the second object is used as a ClassBands.
     */
    public CoYr4(ClassBands first, String[] strings) {
        aux = 0;
        ahx = first;
        Ahx = strings;
    }

    @Override
    public final Object apply(int i) {
        switch (aux) {
            case  0: return ClassBands.YhXde((ClassBands) ahx, Ahx, i);
            case  1: return org.apache.commons.compress.harmony.unpack200.BandSet.aux(i, Ahx, (int[]) ahx);
            default: return StringUtils.Ahx(Ahx, (String) ahx, i);
        }
    }

    /**
     * Used for the other kinds: kind 1 expects the second object to be an int array, and any other
     * kind expects a String.
     */
    public CoYr4(String[] strings, Serializable first, int kind) {
        aux = kind;
        Ahx = strings;
        ahx = first;
    }
}
