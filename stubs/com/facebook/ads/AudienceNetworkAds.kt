// Stand-in for Meta Audience Network start-up: nothing to start here.
package com.facebook.ads

import android.content.Context

object AudienceNetworkAds {
    @JvmStatic
    fun initialize(context: Context) {
    }
}
