/*
 * Acts as one shared callback object for four callback interfaces. The scheduling and
 * deferred-provider callbacks take no action, registrar processing passes each registrar's
 * components through unchanged, and task completion reads a successful task's result as a Boolean.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.List;

import mx.zalnerio.descargarvideos.AppController;

public final class aux_2 implements TransportScheduleCallback, Deferred.DeferredHandler, ComponentRegistrarProcessor, OnCompleteListener {

    @Override
    public void onSchedule(Exception exception) {
    }

    @Override
    public void handle(Provider provider) {
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's own list, so this processor adds no filtering or reordering.
        return componentRegistrar.getComponents();
    }

    @Override
    public void onComplete(Task task) {
        int Encryption = AppController.state;
        // A failed task's result is never read, and a successful non-Boolean result makes the cast
        // throw ClassCastException.
        if (task.isSuccessful()) {
            // The result is unboxed but not used.
            ((Boolean) task.getResult()).booleanValue();
        }
    }
}
