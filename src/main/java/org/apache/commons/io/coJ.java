/*
 * Binds a source File and a destination File to an IOSupplier that, on each get, passes both in
 * that order to one of two FileUtils helpers chosen by the kind.
 */
package org.apache.commons.io;

import java.io.File;

import org.apache.commons.io.function.IOSupplier;

public final class coJ implements IOSupplier {
    public final int CoB;
    public final File cOC;
    public final File COX;

    public coJ(File source, File destination, int kind) {
        this.CoB = kind;
        this.cOC = source;
        this.COX = destination;
    }

    @Override
    public final Object get() {
        switch (CoB) {
            case  0: return FileUtils.aux(cOC, COX);
            default: return FileUtils.Ahx(cOC, COX);
        }
    }
}
