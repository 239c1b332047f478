/*
 * Flips one boolean download preference in PreferenceUtil.kv and then calls onChanged. A classId
 * of 0 writes the subtitle key, and any other value writes create_thumbnail.
 */
package com.beldaza.seal.ui.page.downloadv2.configure

import com.beldaza.seal.util.DownloadUtil.DownloadPreferences
import com.beldaza.seal.util.CREATE_THUMBNAIL
import com.beldaza.seal.util.PreferenceUtil
import com.beldaza.seal.util.SUBTITLE

class DownloadDialogV2SyntheticLambda25(
    @JvmField val preferences: DownloadPreferences,
    @JvmField val onChanged: () -> Unit,
    @JvmField val classId: Int
) : Function0<Any> {
    override fun invoke(): Any {
        val unit = Unit
        when (classId) {
            0 -> {
                // Toggle subtitle download
                PreferenceUtil.kv.encode(SUBTITLE, !preferences.downloadSubtitle)
                onChanged()
                return unit
            }

            else -> {
                // Toggle thumbnail creation
                PreferenceUtil.kv.encode(CREATE_THUMBNAIL, !preferences.createThumbnail)
                onChanged()
                return unit
            }
        }
    }

}
