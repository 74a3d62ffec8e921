// Stand-in name: the shrinker's name for Gson; parsing hands on to Gson.
package com.google.gson

class coJ {
    fun YhZ(type: Class<*>, json: String): Any? = Gson().fromJson(json, type)
}
