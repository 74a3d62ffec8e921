/*
 * Binds a string to a Supplier that, on each get, hands it to IOCase for kind 0 or to
 * SystemProperties for any other kind, and returns the helper's result.
 */
package org.apache.commons.io;

import java.util.function.Supplier;

import org.apache.commons.lang3.SystemProperties;

public final class coVde_2 implements Supplier {
    public final int CoB;
    public final String cOC;

    public coVde_2(String value, int kind) {
        this.CoB = kind;
        this.cOC = value;
    }

    @Override
    public final Object get() {
        switch (CoB) {
            case  0: return IOCase.Ahx(cOC);
            default: return SystemProperties.aux(cOC);
        }
    }
}
