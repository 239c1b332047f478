package com.beldaza.seal.ui.page.downloadv2.configure

import com.beldaza.seal.util.DownloadUtil.DownloadPreferences
import com.beldaza.seal.util.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The dialog's preference writes, read back as the saved preferences
@RunWith(RobolectricTestRunner::class)
class PreferenceWritesTest {
    @Test
    fun templateIdAndToggles() {
        var changed = 0
        PreferenceUtil.updateBoolean("create_thumbnail", true)
        updateTemplateId(7)
        // Each toggle writes the opposite of the preferences it was given, then reports the change
        DownloadDialogV2SyntheticLambda25(DownloadPreferences(downloadSubtitle = false), { changed++ }, 0).invoke()
        DownloadDialogV2SyntheticLambda25(DownloadPreferences(createThumbnail = true), { changed++ }, 1).invoke()
        val saved = DownloadPreferences.createFromPreferences()
        assertEquals(DownloadPreferences(downloadSubtitle = true, createThumbnail = false, templateId = 7), saved)
        assertEquals(2, changed)
    }
}
