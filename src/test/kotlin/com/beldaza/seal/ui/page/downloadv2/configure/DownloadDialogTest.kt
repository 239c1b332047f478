/*
 * Exercises DownloadDialog end to end. A DownloaderV2Impl feeds a DownloadDialogViewModel, and the
 * dialog is composed once per test instance into ui, with App.context as LocalContext. Each test
 * opens the dialog through the view model and taps labels in the printed tree. It then reads back
 * preferences, the downloader's task map or saved files. finish must wait for a task to reach
 * Completed before downloaded reads the path of the single task.
 */
package com.beldaza.seal.ui.page.downloadv2.configure

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.restart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.beldaza.seal.App
import com.beldaza.seal.download.DownloaderV2Impl
import com.beldaza.seal.download.Task.DownloadState
import com.beldaza.seal.site
import com.beldaza.seal.util.DownloadType
import com.beldaza.seal.util.PreferenceUtil
import com.beldaza.seal.util.SUBTITLE
import com.beldaza.seal.util.TEMPLATE_ID
import com.beldaza.seal.waitFor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The dialog's choices, toggles and confirmations, carried out by the view model
@RunWith(RobolectricTestRunner::class)
class DownloadDialogTest {
    private val downloader = DownloaderV2Impl()
    private val viewModel = DownloadDialogViewModel(downloader)
    private val ui = ComposerImpl().apply {
        setContent { CompositionLocalProvider(LocalContext provides App.context) { DownloadDialog(viewModel) } }
    }
    private val url = "${site.baseUrl}/media/v1.mp4"

    /**
     * Passes root.tap's hit result to waitFor as its condition, then calls waitFor again with a
     * condition that already holds.
     */
    private fun tap(text: String) = waitFor { ui.root.tap(text) }.also { waitFor { true } }

    /**
     * single() requires exactly one task in the map, and the cast fails unless that task is
     * Completed with a file path.
     */
    private fun downloaded(): String = (downloader.taskStateMap.values.single().downloadState as DownloadState.Completed).filePath!!

    private fun finish() = waitFor { downloader.taskStateMap.values.any { it.downloadState is DownloadState.Completed } }

    @Test
    fun presetWithTogglesThenHide() {
        var dismissed = false
        // Showing the dialog with template 3 must store 3 as the current template id at once; the
        // dismiss callback sets dismissed.
        viewModel.showDialog(url, false, 3, null) { dismissed = true }
        assertEquals(3, PreferenceUtil.getInt(TEMPLATE_ID))
        tap("الترجمة")
        assertTrue(PreferenceUtil.getBoolean(SUBTITLE))
        tap("صوت فقط")
        tap("ابدأ التنزيل")
        finish()
        // Choosing the audio-only option must produce an .mp3 file.
        assertTrue(downloaded().endsWith(".mp3"))
        tap("إغلاق")
        waitFor { dismissed }
    }

    @Test
    fun formatsAndClip() {
        viewModel.showDialog(url, false, -1, null) {}
        tap("اختيار الصيغ أولا")
        tap("جلب الصيغ")
        tap("mp4")
        tap("قص المقطع")
        tap("المقطع:")
        // The last field with a change callback receives "1", so the clip becomes 0 to 1, as the
        // label check below expects.
        ui.root.all().filter { it.onValueChange != null }.last().onValueChange!!("1")
        tap("موافق")
        assertTrue(ui.root.find("المقطع: 0-1") != null)
        tap("ابدأ التنزيل")
        finish()
        // The clipped download must be smaller than the full source file served from
        // stubs/site-data.
        assertTrue(File(downloaded()).length() < File("stubs/site-data/media/v1.mp4").length())
    }

    @Test
    fun customCommand() {
        viewModel.openCustomCommand(url)
        tap("إضافة قالب")
        // Destructuring takes the first two editable fields in tree order, name then template
        // content.
        val (name, template) = ui.root.all().filter { it.onValueChange != null }.toList()
        name.onValueChange!!("mp3")
        template.onValueChange!!("-x --audio-format mp3")
        tap("حفظ")
        tap("mp3")
        // Selecting the new template must store its database id as the current template id.
        assertEquals(App.database.videoInfoDao.getTemplates().single().id, PreferenceUtil.getInt(TEMPLATE_ID))
        tap("تشغيل الأمر")
        finish()
        assertTrue(downloaded().endsWith(".mp3"))
    }

    // The dialog's compiled pieces leave the lambdas that draw them again
    @Test
    fun restartLambdasReplay() {
        // One ActionButton value feeds both the Icon call and the Label call below.
        val button = ActionButton("زر", Icons.Filled.Close) {}
        // Wraps a block in LocalContext through the composer's provide; it is used for both the
        // first drawing and the replay, so both see the same context.
        fun draw(composer: ComposerImpl, block: () -> Unit) = composer.provide(arrayOf(LocalContext provides App.context), block)
        val drawn = ComposerImpl()
        draw(drawn) {
            ActionButtons(Modifier, true, DownloadType.Video, false, {}, {}, {}, {}, drawn, 0)
            SingleChoiceItem(Modifier, "عنوان", "وصف", true, { _, _ -> }, { _, _ -> }, true, {}, drawn, 0, 0)
            Custom(Modifier, false, true, {}, drawn, 0)
            Icon(button, drawn, 0)
            Label(button, drawn, 0)
        }
        val restarts = drawn.root.children.map { it.restart!! }
        // Each restart lambda's class name ends in a number after "Lambda", parsed here; Icon and
        // Label share 19.
        assertEquals(listOf(12, 20, 48, 19, 19), restarts.map { it::class.simpleName!!.substringAfter("Lambda").toInt() })
        val replayed = ComposerImpl()
        draw(replayed) { restarts.forEach { it(replayed, 0) } }
        // Replaying the five restart lambdas on a new composer must print the same tree.
        assertEquals(drawn.root.print(), replayed.root.print())
    }
}
