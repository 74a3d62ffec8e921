/*
 * Runs one upload attempt for a transport context on behalf of an Uploader, then signals the
 * caller. It first runs a critical section over the uploader's event store. It then checks the
 * active network: with a connection it passes the context and attempt number to logAndUpdateState,
 * and otherwise it runs a YhZ_2 critical section. A SynchronizationException thrown in the try
 * body reschedules the work with the attempt number raised by one.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

public final class Ahx_2 implements Runnable {
    public final Uploader COR;
    public final TransportContext coVde;
    /**
     * Passed unchanged to logAndUpdateState or YhZ_2, and raised by one only on rescheduling, so
     * attempt 2 becomes 3.
     */
    public final int CoB;
    public final Runnable cOC;

    public Ahx_2(
            Uploader uploader,
            TransportContext transportContext,
            int attempt,
            Runnable onFinished) {
        this.COR = uploader;
        this.coVde = transportContext;
        this.CoB = attempt;
        this.cOC = onFinished;
    }

    @Override
    public final void run() {
        Ahx_2 uploadTask = this;
        TransportContext transportContext = uploadTask.coVde;
        int attempt = uploadTask.CoB;
        Runnable onFinished = uploadTask.cOC;
        Uploader uploader = uploadTask.COR;
        SynchronizationGuard guard = uploader.guard;
        try {
            try {
                EventStore eventStore = uploader.eventStore;
                Objects.requireNonNull(eventStore);
                guard.runCriticalSection(new pRnki.YJKfr_2(eventStore, 2));
                NetworkInfo networkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity")).getActiveNetworkInfo();
                // A null NetworkInfo, meaning no active network, counts as disconnected just like
                // a present but unconnected one.
                int isConnected = (networkInfo != null && networkInfo.isConnected()) ? 1 : 0;
                // Without a connection the upload is rescheduled inside a critical section.
                if (isConnected == 0) {
                    guard.runCriticalSection(new YhZ_2(uploader, transportContext, attempt));
                } else {
                    uploader.logAndUpdateState(transportContext, attempt);
                }
            } catch (SynchronizationException e) {
                uploader.workScheduler.schedule(transportContext, attempt + 1);
            }
        } finally {
            // In finally, the completion callback runs on success, on rescheduling, and when an
            // unchecked exception escapes.
            onFinished.run();
        }
    }
}
