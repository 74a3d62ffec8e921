// Stand-in names: the shrinker's names for a Glide null check (only a dead library role of app/dispatch/CallbackAdapter.kt uses it) and for Fast Android Networking's POST request.
package com.bumptech.glide

object YhXde_2 {
    @JvmStatic
    fun YhZ(value: Any?) {
    }

    // The shrinker's name for Fast Android Networking's POST request.
    @JvmStatic
    fun NJT(url: String) = com.libs.androidnetworking.AndroidNetworking.post(url)
}
