// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
package com.facebook.ads.internal.api

import android.content.res.Configuration

interface AdViewParentApi {
    fun onConfigurationChanged(newConfig: Configuration)
}
