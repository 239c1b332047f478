package com.beldaza.seal.database

import android.database.sqlite.SQLiteConstraintException
import com.beldaza.seal.database.objects.CommandTemplate
import com.beldaza.seal.database.objects.CookieProfile
import com.beldaza.seal.database.objects.DownloadedVideoInfo
import com.beldaza.seal.database.objects.OptionShortcut
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The DAO's methods on a real (in-memory) SQLite database
@RunWith(RobolectricTestRunner::class)
class VideoInfoDaoTest {
    /**
     * Since each test has its own db, the expected ids in both tests count from 1 in insertion
     * order.
     */
    private val db = AppDatabase_Impl(RuntimeEnvironment.getApplication(), null)
    private val dao = db.videoInfoDao

    /**
     * Id 0 lets the database assign the id, so info("/a") comes back as info("/a", 1), and the
     * title is "t" plus the path.
     */
    private fun info(path: String, id: Int = 0) = DownloadedVideoInfo(id, "t$path", "a", "u", "th", path, "x")

    /**
     * The channel is unlimited, so the collector never suspends on send and every emission stays
     * queued in order until the test receives it.
     */
    private fun <T> CoroutineScope.watch(flow: Flow<T>) =
        Channel<T>(Channel.UNLIMITED).also { ch -> launch { flow.collect { ch.send(it) } } }

    // Flows are watched in child coroutines, cancelled at the end; a missing emission times out
    private fun test(block: suspend CoroutineScope.() -> Unit) =
        runBlocking { withTimeout(5_000) { block(); coroutineContext.cancelChildren() } }

    @Test
    fun downloadHistory() = test {
        val seen = watch(dao.getDownloadHistoryFlow())
        // The first emission is the table's current contents, which are empty at the start.
        assertEquals(emptyList<DownloadedVideoInfo>(), seen.receive())
        dao.insertInfo(info("/a"))
        assertEquals(listOf(info("/a", 1)), seen.receive())
        dao.insertInfoList(listOf(info("/b"), info("/c")))
        // Inserting a list of two rows yields one emission that holds all three rows in insertion
        // order.
        assertEquals(listOf("/a", "/b", "/c"), seen.receive().map { it.videoPath })
        assertEquals(info("/b", 2), dao.getInfoByPath("/b"))
        assertNull(dao.getInfoByPath("/none"))
        // A failing element rolls back the whole list, and nothing is announced
        assertThrows(SQLiteConstraintException::class.java) { dao.insertInfoList(listOf(info("/d"), info("/e", 1))) }
        dao.insertTemplate(CommandTemplate(name = "n", template = "t"))
        // The template insert writes another table; yield gives the collector a turn, so an empty
        // channel afterwards means the history flow emitted nothing.
        yield()
        assertTrue(seen.tryReceive().isFailure)
        // The rows to delete are matched by id, so 1 and 3 remove "/a" and "/c" and leave only
        // "/b" with id 2.
        dao.deleteInfoList(listOf(info("/a", 1), info("/c", 3)))
        assertEquals(listOf(info("/b", 2)), seen.receive())
        assertEquals(listOf(info("/b", 2)), dao.getDownloadHistory())
    }

    @Test
    fun templatesCookiesAndShortcuts() = test {
        val templates = watch(dao.getTemplateFlow())
        assertEquals(emptyList<CommandTemplate>(), templates.receive())
        // insertTemplate returns the new row id, which is 1 in a fresh database.
        assertEquals(1L, dao.insertTemplate(CommandTemplate(name = "a", template = "-x")))
        dao.insertTemplates(listOf(CommandTemplate(name = "b", template = "-f"), CommandTemplate(name = "c", template = "-g")))
        // Updates and deletes are matched by primary key, so CommandTemplate(1, "", "") still
        // removes template "a" despite its blank fields.
        dao.updateTemplate(CommandTemplate(2, "b2", "-F"))
        dao.deleteTemplate(CommandTemplate(1, "", ""))
        val expected = listOf(CommandTemplate(2, "b2", "-F"), CommandTemplate(3, "c", "-g"))
        assertEquals(expected, dao.getTemplates())
        assertEquals(expected, templates.receive())

        // The cookie row goes in through raw SQL, outside the DAO, and gets id 1.
        db.writableDatabase.execSQL("INSERT INTO CookieProfile (url, content) VALUES (?, ?)", arrayOf("s", "c"))
        // The watch starts after that insert, so its first emission already contains the row.
        val cookies = watch(dao.getCookieProfileFlow())
        assertEquals(listOf(CookieProfile(1, "s", "c")), cookies.receive())
        dao.updateCookieProfile(CookieProfile(1, "s2", "c2"))
        assertEquals(listOf(CookieProfile(1, "s2", "c2")), cookies.receive())
        dao.deleteCookieProfile(CookieProfile(1, "", ""))
        assertEquals(emptyList<CookieProfile>(), cookies.receive())

        dao.insertShortcuts(listOf(OptionShortcut(option = "-x"), OptionShortcut(option = "-k")))
        // Deleting id 1 removes "-x" and leaves "-k" with its id 2.
        dao.deleteShortcut(OptionShortcut(1, ""))
        assertEquals(listOf(OptionShortcut(2, "-k")), dao.getOptionShortcuts())
    }
}
