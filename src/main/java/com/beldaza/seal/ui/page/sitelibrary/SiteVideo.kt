/*
 * The site's video records as fetchSiteLibrary reads them, the catalogue it returns, and one
 * video queued for download from the library.
 */
package com.beldaza.seal.ui.page.sitelibrary

data class SiteVideo(
    val id: Int,
    val youtubeId: String,
    val title: String,
    val description: String,
    val thumbnailUrl: String,
    val publishedAt: String,
    val durationText: String,
    val viewsCount: String,
    val categoryIds: List<Int>,
    val youtubeUrl: String,
    val original_url: String? = null,
    val telegram_url: String? = null,
    val templateId: Int = -1,
) {
    /** The page reads the video's link as url. */
    val url: String get() = youtubeUrl
}

data class SiteLibraryData(val videos: List<SiteVideo>, val categories: List<SiteCategory>)

data class SiteLibraryItemViewState(
    val video: SiteVideo,
    val categories: List<SiteCategory>,
    val resolvedTaskUrl: String,
    val taskId: String,
)
