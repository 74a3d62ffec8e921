// Stand-in for Google Mobile Ads start-up: reports the SDK initialised, as the SDK would, and shows nothing.
package com.google.android.gms.ads

import android.content.Context

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete()
}

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener?) {
        listener?.onInitializationComplete()
    }
}
