/*
 * Writes two files into filesDir with matching history rows and composes VideoListPage with
 * App.context. It then walks one flow: search narrows the list to one entry, and tapping that
 * entry starts a view intent for its file. The menu enters and then cancels selection, and delete
 * removes both the entry and its file. Each tap goes through waitFor, followed by one more
 * waitFor.
 */
package com.beldaza.seal.ui.page.videolist

import android.content.Intent
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import com.beldaza.seal.App
import com.beldaza.seal.database.objects.DownloadedVideoInfo
import com.beldaza.seal.waitFor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The history lists, filters, opens, selects and deletes saved downloads
@RunWith(RobolectricTestRunner::class)
class VideoListPageTest {
    @Test
    fun history() {
        val files = listOf("درس أول", "محاضرة").map { title ->
            File(App.context.filesDir, "$title.mp4").apply { writeText(title) }
                .also { App.database.videoInfoDao.insertInfo(DownloadedVideoInfo(0, title, "قناة", "u", "", it.path, "Generic")) }
        }
        val ui = ComposerImpl().apply {
            setContent { CompositionLocalProvider(LocalContext provides App.context) { VideoListPage() } }
        }
        fun tap(text: String) = waitFor { ui.root.tap(text) }.also { waitFor { true } }
        waitFor { ui.root.find("محاضرة") != null }
        ui.root.type("درس")
        waitFor { ui.root.find("محاضرة") == null }
        tap("درس أول")
        // LocalContext is App.context, so the intent is recorded on the application and read
        // through the application's shadow.
        val opened = shadowOf(App.context as android.app.Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to files[0].path, opened.action to opened.data?.path)
        tap("المزيد")
        tap("تحديد")
        // Selecting from the item menu must show exactly one checkbox, already checked.
        assertEquals(true, ui.root.all().single { it.kind == "Checkbox" }.props["checked"])
        tap("إلغاء")
        waitFor { ui.root.all().none { it.kind == "Checkbox" } }
        tap("المزيد")
        tap("حذف")
        waitFor { ui.root.find("درس أول") == null }
        assertFalse(files[0].exists())
    }
}
