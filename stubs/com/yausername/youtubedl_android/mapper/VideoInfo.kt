// Stand-in for youtubedl-android's video description and its formats.
package com.yausername.youtubedl_android.mapper

class VideoInfo(val id: String?, val fulltitle: String?, val duration: Int, val formats: ArrayList<VideoFormat>?)

class VideoFormat(val formatId: String?, val acodec: String?, val vcodec: String?, val ext: String?, val url: String?)
