/*
 * What a download runs with: the type the dialog offers and the preferences handed to the engine.
 */
package com.beldaza.seal.util

enum class DownloadType { Audio, Video, Command, Playlist }

object DownloadUtil {
    /** An empty [formatId] leaves the choice of format to the engine. */
    data class DownloadPreferences(
        val audioOnly: Boolean = false,
        val downloadSubtitle: Boolean = false,
        val createThumbnail: Boolean = false,
        val automaticAcceptance: Boolean = false,
        val templateId: Int = 0,
        val formatId: String = "",
    ) {
        companion object {
            fun createFromPreferences() = DownloadPreferences(
                audioOnly = PreferenceUtil.getBoolean(EXTRACT_AUDIO),
                downloadSubtitle = PreferenceUtil.getBoolean(SUBTITLE),
                createThumbnail = PreferenceUtil.getBoolean(CREATE_THUMBNAIL),
                templateId = PreferenceUtil.getInt(TEMPLATE_ID),
            )
        }
    }
}
