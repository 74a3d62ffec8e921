/*
 * Binds a File to an IOSupplier whose get calls one of five FileUtils helpers on it, picked by the
 * kind; kind 4 and any value outside 0 to 3 use the last. Nothing is cached, so each get repeats
 * the call.
 */
package org.apache.commons.io;

import java.io.File;

import org.apache.commons.io.function.IOSupplier;

public final class YJN_2 implements IOSupplier {
    public final int CoB;
    public final File cOC;

    public YJN_2(File file, int kind) {
        this.CoB = kind;
        this.cOC = file;
    }

    @Override
    public final Object get() {
        switch (CoB) {
            case  0: return FileUtils.COZ(cOC);
            case  1: return FileUtils.COX(cOC);
            case  2: return FileUtils.YJKfr(cOC);
            case  3: return FileUtils.coJ(cOC);
            default: return FileUtils.EJFgt(cOC);
        }
    }
}
