/*
 * Stand-in for the yt-dlp wrapper library's info model (com.yausername.youtubedl_android.mapper):
 * the fields of yt-dlp's -J JSON that a download, the format page and a history entry need; chapters decode
 * through the project's Chapter (ChapterSerializer).
 */
package com.yausername.youtubedl_android.mapper

import com.beldaza.seal.util.Chapter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class VideoInfo(
    val id: String? = null,
    val title: String? = null,
    val uploader: String? = null,
    val url: String? = null,
    val ext: String? = null,
    val duration: Double? = null,
    val thumbnail: String? = null,
    @SerialName("extractor_key") val extractorKey: String? = null,
    @SerialName("webpage_url") val webpageUrl: String? = null,
    val filesize: Long? = null,
    @SerialName("filesize_approx") val fileSizeApprox: Double? = null,
    val chapters: List<Chapter>? = null,
    val formats: List<Format>? = null,
    val subtitles: Map<String, JsonElement>? = null,
    @SerialName("automatic_captions") val automaticCaptions: Map<String, JsonElement>? = null,
) {
    @Serializable
    data class Format(@SerialName("format_id") val formatId: String, val format: String? = null)
}
