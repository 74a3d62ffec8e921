/*
 * Holds one of two unrelated operations and picks it by constructor. It can be built from an
 * Uploader, a transport context and a delay and run as a critical section, or from a
 * ConfigFetchHandler, a start time and headers and run as a task continuation. The three fields
 * are reused for both cases, so each instance must only be invoked through the method that matches
 * its constructor, or the casts fail.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.Map;

public final class YJKfr_2 implements SynchronizationGuard.CriticalSection, Continuation {
    public final Object coVde;
    public final long COR;
    public final Object CoB;

    public YJKfr_2(Uploader target, TransportContext context, long delayMillis) {
        this.coVde = target;
        this.CoB = context;
        this.COR = delayMillis;
    }

    public YJKfr_2(ConfigFetchHandler target, long fetchStartTimeMillis, HashMap customHeaders) {
        this.coVde = target;
        this.COR = fetchStartTimeMillis;
        this.CoB = customHeaders;
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.coVde;
        TransportContext context = (TransportContext) this.CoB;
        // With getTime returning 1000 and a delay of 500, the value passed with the context is
        // 1500.
        long nextCallTime = uploader.YJMde.getTime() + this.COR;
        uploader.eventStore.cOm6(nextCallTime, context);
        return null;
    }

    @Override
    public final Object then(Task task) {
        // Forwards the stored start time, the finished task and the headers map, and returns
        // whatever Ahx yields.
        ConfigFetchHandler handler = (ConfigFetchHandler) this.coVde;
        Map customHeaders = (Map) this.CoB;
        int[] backoffDurations = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        return handler.Ahx(this.COR, task, customHeaders);
    }
}
