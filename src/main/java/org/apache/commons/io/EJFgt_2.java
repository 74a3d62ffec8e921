/*
 * Combines two unrelated callbacks that share the same fields. apply writes a next request time
 * into a SQLite table for one backend and priority. get passes a File and a long to one of two
 * FileUtils helpers chosen by the kind.
 */
package org.apache.commons.io;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import mapping.PriorityCodes;

import org.apache.commons.io.function.IOSupplier;

public final class EJFgt_2 implements IOSupplier, storage.DatabaseFunction {
    public final int CoB;
    public final long COX;
    public final Object cOC;

    /**
     * Sets the kind to 2 and stores the target in the shared Object field, which apply reads back
     * as a TransportTarget.
     */
    public EJFgt_2(long nextRequestMs, core.TransportTarget persistable) {
        this.CoB = 2;
        this.COX = nextRequestMs;
        this.cOC = persistable;
    }

    /** Stores the next request time for the transport context, inserting a row when none was updated. */
    @Override
    public Object apply(Object input) {
        final SQLiteDatabase db = (SQLiteDatabase) input;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", COX);
        String selection = "backend_name = ? and priority = ?";
        core.TransportTarget persistable = (core.TransportTarget) cOC;
        // The priority is stored as its integer code, the same value later written on insert, so a
        // row inserted here is found by the next update.
        String[] where = new String[] {
            persistable.backendName,
            String.valueOf(PriorityCodes.toInt(persistable.priority)),
        };
        int updated = db.update("transport_contexts", values, selection, where);
        // An update count below 1 means no row matched. The ContentValues already hold
        // next_request_ms, so the insert writes all three columns. For example, with no stored
        // row, update returns 0 and one row is inserted.
        if (updated < 1) {
            values.put("backend_name", persistable.backendName);
            values.put("priority", PriorityCodes.toInt(persistable.priority));
            db.insert("transport_contexts", null, values);
        }
        return null;
    }

    @Override
    public Object get() {
        switch (CoB) {
            case  0: return FileUtils.ahx((File) cOC, COX);
            default: return FileUtils.cOC((File) cOC, COX);
        }
    }

    /**
     * The File is kept in the Object field, and get casts it back.
     */
    public EJFgt_2(File target, long amount, int kind) {
        this.CoB = kind;
        this.cOC = target;
        this.COX = amount;
    }
}
