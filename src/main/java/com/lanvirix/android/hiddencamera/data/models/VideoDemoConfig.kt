/*
 * Holds a YouTube video id and whether the video should be shown.
 */
package com.lanvirix.android.hiddencamera.data.models

data class VideoDemoConfig(
    val youtubeVideoId: String,
    val isShowVideo: Boolean
)
