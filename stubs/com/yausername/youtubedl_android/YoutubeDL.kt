// Stand-in for youtubedl-android (its served build runs a native Python here unavailable): reads what
// the code asks for off the URL it is given, and updates nothing.
package com.yausername.youtubedl_android

import android.content.Context
import android.net.Uri
import com.yausername.youtubedl_android.mapper.VideoFormat
import com.yausername.youtubedl_android.mapper.VideoInfo

class YoutubeDL private constructor() {
    enum class UpdateChannel { _STABLE, _NIGHTLY }

    enum class UpdateStatus { DONE, ALREADY_UP_TO_DATE }

    fun updateYoutubeDL(context: Context, channel: UpdateChannel) = UpdateStatus.ALREADY_UP_TO_DATE

    /** The video's id is the URL's `v` parameter or last path part; one mp4 format of it. */
    fun getInfo(url: String): VideoInfo {
        val uri = Uri.parse(url)
        val id = uri.getQueryParameter("v") ?: uri.lastPathSegment ?: throw IllegalArgumentException("no video in $url")
        val format = VideoFormat("18", "mp4a.40.2", "avc1.42001E", "mp4", url)
        return VideoInfo(id, id, 0, arrayListOf(format))
    }

    companion object {
        private val instance = YoutubeDL()

        @JvmStatic
        fun getInstance() = instance
    }
}
