/*
 * Binds a File and an Instant to an IOSupplier whose get hands both to one of two FileUtils
 * helpers, kind 0 selecting the first and any other kind the second.
 */
package org.apache.commons.io;

import java.io.File;
import java.time.Instant;

import org.apache.commons.io.function.IOSupplier;

public final class cOPde_2 implements IOSupplier {
    public final int CoB;
    public final File cOC;
    public final Instant COX;

    public cOPde_2(File file, Instant instant, int i) {
        this.CoB = i;
        this.cOC = file;
        this.COX = instant;
    }

    @Override
    public final Object get() {
        switch (CoB) {
            case  0: return FileUtils.CoB(cOC, COX);
            default: return FileUtils.YJMde(cOC, COX);
        }
    }
}
