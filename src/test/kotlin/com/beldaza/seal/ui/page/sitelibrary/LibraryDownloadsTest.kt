/*
 * Runs the site library page and the download dialog in one ComposerImpl, sharing a
 * DownloadDialogViewModel and a DownloaderV2Impl, against the site at site.baseUrl. The init block
 * sets the site address preference before composing. It then waits for the video count label, so
 * every test starts with a loaded list. Tests narrow the list to one title with show and trigger
 * an action by its label. They then check toasts, the downloader's single task state, saved files,
 * the database history or the task log.
 */
package com.beldaza.seal.ui.page.sitelibrary

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import com.beldaza.seal.App
import com.beldaza.seal.database.objects.DownloadedVideoInfo
import com.beldaza.seal.download.DownloaderV2Impl
import com.beldaza.seal.download.Task.DownloadState
import com.beldaza.seal.site
import com.beldaza.seal.ui.page.downloadv2.configure.DownloadDialog
import com.beldaza.seal.ui.page.downloadv2.configure.DownloadDialogViewModel
import com.beldaza.seal.util.PreferenceUtil
import com.beldaza.seal.waitFor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

// The library's download actions, with the dialog drawn beside the page as MainActivity does
@RunWith(RobolectricTestRunner::class)
class LibraryDownloadsTest {
    private val downloader = DownloaderV2Impl()
    private val viewModel = DownloadDialogViewModel(downloader)
    private val ui = ComposerImpl()
    private val v1 = "${site.baseUrl}/media/v1.mp4"

    init {
        // Set before setContent, so the address is in place before the page is first composed.
        PreferenceUtil.updateString(SITE_ADDRESS, site.baseUrl)
        ui.setContent {
            CompositionLocalProvider(LocalContext provides App.context) {
                SiteLibraryPage(viewModel, {}, downloader)
                DownloadDialog(viewModel)
            }
        }
        waitFor { ui.root.find("عدد الفيديوهات") != null }
    }

    private fun tap(text: String) = waitFor { ui.root.tap(text) }.also { waitFor { true } }

    /**
     * Types the title into the page's search field, then waits until the count label reports
     * exactly one video.
     */
    private fun show(title: String) = ui.root.type(title).also { waitFor { ui.root.find("عدد الفيديوهات: 1") != null } }

    /**
     * single() fails unless exactly one task exists; each test starts at most one download.
     */
    private fun state() = downloader.taskStateMap.values.single().downloadState

    /**
     * Waits for Completed, then reads state() again to take its file path.
     */
    private fun completed() = waitFor { state() is DownloadState.Completed }.let { (state() as DownloadState.Completed).filePath!! }

    @Test
    fun downloadIsQueuedRunsAndIsSaved() {
        show("Quran Lesson 1")
        tap("تنزيل")
        // The queued toast is checked right after the tap, before the download finishes.
        assertEquals("تم إرسال الفيديو إلى قائمة التحميل", ShadowToast.getTextOfLatestToast())
        val path = completed()
        assertTrue(File(path).exists())
        waitFor { ui.root.find("تم التنزيل") != null }
        // The history must hold exactly one row pairing the source URL with the saved path.
        assertEquals(listOf(v1 to path), App.database.videoInfoDao.getDownloadHistory().map { it.videoUrl to it.videoPath })
    }

    @Test
    fun audioOpensTheDialog() {
        show("Quran Lesson 1")
        tap("تنزيل الصوت")
        // The audio action writes the extract-audio flag and the "video" audio-in-video string,
        // and then the dialog must show the audio-only option as selected.
        assertTrue(PreferenceUtil.getBoolean(EXTRACT_AUDIO_PREFERENCE))
        assertEquals("video", PreferenceUtil.kv.decodeString(AUDIO_IN_VIDEO_PREFERENCE))
        waitFor { ui.root.all().any { it.props["selected"] == true && it.find("صوت فقط") != null } }
        tap("ابدأ التنزيل")
        assertTrue(completed().endsWith(".mp3"))
    }

    @Test
    fun pauseAndResumeFinishTheFile() {
        show("Lecture")
        tap("تنزيل")
        // Waits until the running task reports progress above zero, so the pause hits a download
        // in flight; a non-running state counts as 0.
        waitFor { (state() as? DownloadState.Running)?.progress ?: 0f > 0f }
        tap("إيقاف التحميل")
        // Pausing is expected to return the task to ReadyWithInfo, from which the next tap resumes
        // it.
        waitFor { state() == DownloadState.ReadyWithInfo }
        tap("جارِ التحضير...")
        // The resumed file must have the same byte length as the source, so nothing was lost or
        // repeated across the pause.
        assertEquals(File("stubs/site-data/media/v4.mp4").length(), File(completed()).length())
    }

    @Test
    fun fetchedInfoIsLoggedAsJson() {
        show("Quran Lesson 1")
        tap("معلومات الفيديو")
        waitFor { TaskLogger.logFile(v1).exists() }
        assertTrue(TaskLogger.logFile(v1).readText().startsWith("Fetched video info:\n{\n    \"id\": \"v1\""))
    }

    @Test
    fun sectionCardOpensTheCustomCommandDialogOrToastsTheError() {
        // One history row makes the section card appear. With the site stopped, its tap must toast
        // a failure, and after restarting the same tap opens the dialog with the custom command
        // option selected.
        App.database.videoInfoDao.insertInfo(DownloadedVideoInfo(0, "v1", "", v1, "", "", ""))
        waitFor { ui.root.find("التنزيلات") != null }
        site.stop()
        tap("تحميل")
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("فشل التنزيل: ") == true }
        site.start()
        tap("تحميل")
        waitFor { ui.root.all().any { it.props["selected"] == true && it.find("أمر مخصص") != null } }
    }

    @Test
    fun deleteRemovesTheFile() {
        // The history row points at a real file in filesDir, so its removal on delete can be
        // checked.
        val file = File(App.context.filesDir, "v1.mp4").apply { writeText("v1") }
        App.database.videoInfoDao.insertInfo(DownloadedVideoInfo(0, "v1", "", v1, "", file.path, ""))
        tap("حذف")
        assertFalse(file.exists())
        show("Quran Lesson 1")
        // Once the file and row are gone, the listed entry offers no delete action.
        assertEquals(null, ui.root.find("حذف"))
    }
}
