/*
 * Wraps two file filters as an IOFunction whose apply passes both filters, in the order given,
 * together with the File element to one of two FileUtils helpers. Kind 0 selects the first helper
 * and any other kind the second.
 */
package org.apache.commons.io;

import java.io.File;

import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.function.IOFunction;

public final class YJMde_2 implements IOFunction {
    public final int CoB;
    public final IOFileFilter cOC;
    public final IOFileFilter COX;

    public YJMde_2(IOFileFilter filterA, IOFileFilter filterB, int kind) {
        this.CoB = kind;
        this.cOC = filterA;
        this.COX = filterB;
    }

    @Override
    public final Object apply(Object e) {
        switch (CoB) {
            case  0: return FileUtils.YhZ(cOC, COX, (File) e);
            default: return FileUtils.cOPde(cOC, COX, (File) e);
        }
    }
}
