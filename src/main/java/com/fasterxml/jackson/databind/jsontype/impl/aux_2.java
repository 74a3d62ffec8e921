package com.fasterxml.jackson.databind.jsontype.impl;

import android.content.Context;

import androidx.work.prn_2;

/** The app's message helpers under another name (not Jackson's): the same as {@link prn_2}. */
public final class aux_2 {

    public static String EJFgt(Context context, String name, int resId) {
        return prn_2.YJKfr(resId, name, context);
    }

    public static void COZ(String message, Context context) {
        prn_2.NJE(message, context);
    }

    /** Shows the text of a string resource. */
    public static void COR(Context context, int resId, Context target) {
        prn_2.NJE(prn_2.YJKfr(resId, "this$0", context), target);
    }
}
