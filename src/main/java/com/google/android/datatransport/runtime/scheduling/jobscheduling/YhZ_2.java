/*
 * Critical section that, when executed, calls aux on the uploader's YhZ member with the stored
 * transport context and the stored int plus one, then returns null.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class YhZ_2 implements SynchronizationGuard.CriticalSection {
    public final int CoB;
    public final TransportContext coVde;
    public final Uploader COR;

    public YhZ_2(Uploader uploader, TransportContext transportContext, int i) {
        this.COR = uploader;
        this.coVde = transportContext;
        this.CoB = i;
    }

    @Override
    public final Object execute() {
        // For example, a stored 2 is passed on as 3.
        this.COR.YhZ.aux(this.coVde, this.CoB + 1);
        return null;
    }
}
