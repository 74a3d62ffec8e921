/*
 * Serves two roles through shared fields. Built with a File, it is an IOSupplier that passes the
 * File, the flag and a String array to one of two FileUtils helpers. Built with a Context and an
 * Intent, it is a task Continuation that may chain a service binding onto the result.
 */
package org.apache.commons.io;

import core.TaskContinuation;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.File;

import org.apache.commons.io.function.IOSupplier;

public final class YhXde_2 implements IOSupplier, Continuation {
    public final int CoB;
    public final Object cOC;
    /**
     * Declared as Cloneable so it can hold either the Intent or the String array, both of which
     * implement Cloneable; each method casts it back to the type its constructor stored.
     */
    public final Cloneable COZ;
    public final boolean COX;

    public YhXde_2(Context source, Intent intent, boolean flag) {
        this.CoB = 2;
        this.cOC = source;
        this.COZ = intent;
        this.COX = flag;
    }

    @Override
    public Object get() {
        switch (CoB) {
            case  0: {
                     String[] strings = (String[]) COZ;
                     return FileUtils.YJN((File) cOC, COX, strings);
            }
            default: {
                     String[] strings = (String[]) COZ;
                     return FileUtils.COR((File) cOC, COX, strings);
            }
        }
    }

    /** On Android O and later, a result of 402 falls back to binding to the service. */
    @Override
    public Object then(Task gtask) {
        // The task's result is unboxed from Integer, so a null result throws NullPointerException
        // here. The binding is chained only when both the platform check and the value match.
        if (PlatformVersion.isAtLeastO() && ((Integer) gtask.getResult()) == 402) {
            return messaging.ServiceBinder.bind((Context) cOC, (Intent) COZ, COX).continueWith(new executors.TaskExecutor(0), new TaskContinuation(26));
        }
        // Otherwise the incoming task is returned unchanged, so its result passes through as it
        // is.
        return gtask;
    }

    public YhXde_2(File source, boolean flag, String[] extra, int kind) {
        this.CoB = kind;
        this.cOC = source;
        this.COX = flag;
        this.COZ = extra;
    }
}
