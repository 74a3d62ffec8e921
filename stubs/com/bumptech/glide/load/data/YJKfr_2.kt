// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
package com.bumptech.glide.load.data

interface YJKfr_2 {
    fun cOPde(): Any

    fun ahx()
}
