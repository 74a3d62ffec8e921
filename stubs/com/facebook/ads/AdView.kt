// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
package com.facebook.ads

import android.content.res.Configuration

class AdView {
    companion object {
        @JvmStatic
        fun `access$001`(view: AdView, newConfig: Configuration) {
        }
    }
}
