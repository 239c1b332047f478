/*
 * Launches MainActivity under Robolectric against a SiteServer serving stubs/site-data. It checks
 * the library page through the activity composer's tree: the loading message, the catalogue count,
 * search, category chips, the navigation drawer and started intents. open sets the site address
 * preference before creating the activity, so each launch reads the current server. until polls
 * while driving the main looper, and tap idles it once, so assertions see the state after posted
 * work has run.
 */
package com.beldaza.seal.ui.page.sitelibrary

import android.content.Intent
import android.os.Looper
import com.beldaza.seal.MainActivity
import com.beldaza.seal.database.objects.DownloadedVideoInfo
import com.beldaza.seal.util.DatabaseUtil
import com.beldaza.seal.util.PreferenceUtil
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sitestub.SiteServer

/** The library's list, search, chips, drawer and intents through MainActivity, against the site stand-in. */
@RunWith(RobolectricTestRunner::class)
class SiteLibraryPageTest {
    private val server = SiteServer(File("stubs/site-data")).apply { start() }
    private lateinit var activity: MainActivity
    /**
     * Read each time because open replaces activity.
     */
    private val root get() = activity.composer!!.root
    /**
     * Null whenever the count label is missing, which tests use to tell the library from the
     * loading state and from other routes.
     */
    private val count get() = root.find("عدد الفيديوهات")?.text

    private fun texts() = root.all().filter { it.kind == "Text" }.mapNotNull { it.text }.toList()

    private fun until(done: () -> Boolean) {
        // Polls done every 20 ms, idling the main looper between checks so posted UI work
        // advances; after 20,000 ms it fails with the current tree in the message.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out:\n$root" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun open(awaitList: Boolean = true) {
        PreferenceUtil.updateString(SITE_ADDRESS, server.baseUrl)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        activity = controller.get()
        // Checked right after create, before start and resume, so the loading message must already
        // be in the tree at that point.
        assertNotNull(root.find("جارٍ تحميل فيديوهات المكتبة"))
        controller.start().resume().visible()
        // With awaitList false a test can launch while the server is down and wait for the error
        // UI instead.
        if (awaitList) until { count != null }
    }

    private fun tap(text: String) {
        // check turns a tap that found no matching node into a failure that prints the tree.
        check(root.tap(text)) { "no $text in\n$root" }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun opensOnLibraryAndDrawerSwitchesRoute() {
        open()
        tap("القائمة")
        tap("سجل التنزيلات")
        // A null count shows the history route replaced the library.
        assertNull(count)
        tap("القائمة")
        tap("مكتبة الفيديو")
        until { count != null }
        tap("سجل التنزيلات")
        // Back from the history route must bring the library back.
        activity.onBackPressed()
        until { count != null }
    }

    @Test
    fun listsCatalogueAndRetriesAfterError() {
        open()
        assertEquals("عدد الفيديوهات: 5", count)
        val titles = listOf("Quran Lesson 1", "درس في الفقه", "محاضرة عن السيرة", "Lecture: التاريخ", "مراجعة الدرس الثاني")
        // Titles are matched by prefix, so a Text that continues past the title still counts.
        titles.forEach { t -> assertNotNull(t, texts().firstOrNull { it.startsWith(t) }) }
        server.stop()
        open(awaitList = false)
        until { root.find("إعادة المحاولة") != null }
        assertNotNull(texts().firstOrNull { it.contains("127.0.0.1") })
        server.start()
        tap("إعادة المحاولة")
        until { count == "عدد الفيديوهات: 5" }
    }

    @Test
    fun searchMatchesTitleOrDescriptionInAnyCase() {
        open()
        root.type("QURAN lesson")
        // The mixed-case query matches two entries: one whose title starts with it ignoring case,
        // and one whose title does not contain it at all.
        until { count == "عدد الفيديوهات: 2" }
        assertNotNull(texts().firstOrNull { it.startsWith("Quran Lesson 1") })
        assertNotNull(texts().firstOrNull { it == "مراجعة الدرس الثاني" })
        assertNull(texts().firstOrNull { it.startsWith("Lecture") })
    }

    @Test
    fun parentChipThenSubChipThenAgain() {
        open()
        tap("دروس")
        // Parent chip gives 3, its sub-chip narrows to 2, tapping the sub-chip again returns to
        // the parent's 3, and the other parent chip gives 2.
        assertEquals("عدد الفيديوهات: 3", count)
        tap("دروس القرآن")
        assertEquals("عدد الفيديوهات: 2", count)
        tap("دروس القرآن")
        assertEquals("عدد الفيديوهات: 3", count)
        tap("محاضرات")
        assertEquals("عدد الفيديوهات: 2", count)
    }

    @Test
    fun playerBrowserAndTelegramIntents() {
        open()
        val v1 = "${server.baseUrl}/media/v1.mp4"
        val v2 = "${server.baseUrl}/media/v2.mp4"
        tap("مشاهدة")
        // nextStartedActivity removes the oldest recorded intent, so each check consumes exactly
        // one launch.
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(MediaActivity::class.java.name, player.component?.className)
        assertEquals(v1, player.getStringExtra("video_url"))
        tap("مجموعة تيليجرام")
        // The group entry must start no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
        tap("قناة تيليجرام")
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        // A history row for v2 with a path to a missing file is what the browser action below
        // waits for.
        runBlocking { DatabaseUtil.insertInfo(DownloadedVideoInfo(0, "t", "", v2, "", "/gone.mp4", "")) }
        until { root.find("فتح في المتصفح") != null }
        tap("فتح في المتصفح")
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to v2, browser.action to browser.dataString)
    }
}
