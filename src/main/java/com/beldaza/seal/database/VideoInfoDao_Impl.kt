/*
 * The video-info DAO. The merged callables reach its database and its insertion, deletion and
 * update adapters through its fields. Each method builds its callable and calls it; the observed
 * queries are flows that run again after each committed write to their table.
 */
package com.beldaza.seal.database

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.beldaza.seal.database.objects.CommandTemplate
import com.beldaza.seal.database.objects.CookieProfile
import com.beldaza.seal.database.objects.DownloadedVideoInfo
import com.beldaza.seal.database.objects.OptionShortcut
import kotlinx.coroutines.flow.Flow

/**
 * The casts of the read results to typed lists, flows and entities are unchecked: the element type
 * comes from whatever VideoInfoDao_Impl32 produces for the classId it is given, so each read's
 * classId has to match the type its method casts to, or the ClassCastException surfaces later,
 * where an element is used.
 */
@Suppress("UNCHECKED_CAST")
class VideoInfoDao_Impl(val database: AppDatabase_Impl) {
    /**
     * One adapter class serves three tables. The classId given here picks both the SQL and the
     * cast in bind, so the entity later handed to each adapter must be of that adapter's table
     * type.
     */
    val insertionAdapterOfDownloadedVideoInfo = VideoInfoDao_Impl1(database, 0)
    val insertionAdapterOfCommandTemplate = VideoInfoDao_Impl1(database, 1)
    val insertionAdapterOfOptionShortcut = VideoInfoDao_Impl1(database, 2)
    val deletionAdapterOfDownloadedVideoInfo = VideoInfoDao_Impl5(database, 0)
    val updateAdapterOfCommandTemplate = VideoInfoDao_Impl5(database, 5)
    /**
     * The private adapters are reached only through the write helper below; the public ones are
     * the fields the callables read from this DAO.
     */
    private val cookieUpdate = VideoInfoDao_Impl5(database, 1)
    private val templateDelete = VideoInfoDao_Impl5(database, 2)
    private val cookieDelete = VideoInfoDao_Impl5(database, 3)
    private val shortcutDelete = VideoInfoDao_Impl5(database, 4)

    fun insertInfo(info: DownloadedVideoInfo) = VideoInfoDao_Impl14(this, info, 0).call()

    fun deleteInfoList(infoList: List<DownloadedVideoInfo>) = VideoInfoDao_Impl14(this, infoList, 1).call()

    /**
     * The callable gets a fresh ArrayList copy of the caller's list rather than the list itself.
     */
    fun insertInfoList(infoList: List<DownloadedVideoInfo>) = VideoInfoDao_Impl15(this, ArrayList(infoList), 0).call()

    fun insertTemplates(templates: List<CommandTemplate>) = VideoInfoDao_Impl15(this, ArrayList(templates), 1).call()

    fun insertShortcuts(shortcuts: List<OptionShortcut>) = VideoInfoDao_Impl15(this, ArrayList(shortcuts), 2).call()

    /**
     * The callable's result is cast to Long, so any other result type throws ClassCastException
     * here rather than at the caller.
     */
    fun insertTemplate(template: CommandTemplate) = VideoInfoDao_Impl16(this, template, 0).call() as Long

    fun updateTemplate(template: CommandTemplate) {
        VideoInfoDao_Impl16(this, template, 1).call()
    }

    /**
     * These four run through write, so each change is its own transaction. When that transaction
     * is the outermost one, its end reruns the flows over the table only if the block finished.
     */
    fun deleteTemplate(template: CommandTemplate) = write { templateDelete.handle(template) }

    fun updateCookieProfile(profile: CookieProfile) = write { cookieUpdate.handle(profile) }

    fun deleteCookieProfile(profile: CookieProfile) = write { cookieDelete.handle(profile) }

    fun deleteShortcut(shortcut: OptionShortcut) = write { shortcutDelete.handle(shortcut) }

    /**
     * The classIds 0 to 6 are one per read method, not one per table. The flow and list reads of
     * DownloadedVideoInfo use 0 and 1.
     */
    fun getDownloadHistoryFlow() = observe("DownloadedVideoInfo", 0) as Flow<List<DownloadedVideoInfo>>

    fun getDownloadHistory() = query("SELECT * FROM DownloadedVideoInfo", 1) as List<DownloadedVideoInfo>

    /**
     * The path is bound to the single placeholder. The cast admits null for the callable's result.
     */
    fun getInfoByPath(path: String) =
        query("SELECT * FROM DownloadedVideoInfo WHERE videoPath = ?", 2, path) as DownloadedVideoInfo?

    fun getTemplateFlow() = observe("CommandTemplate", 3) as Flow<List<CommandTemplate>>

    fun getTemplates() = query("SELECT * FROM CommandTemplate", 4) as List<CommandTemplate>

    fun getCookieProfileFlow() = observe("CookieProfile", 5) as Flow<List<CookieProfile>>

    fun getOptionShortcuts() = query("SELECT * FROM OptionShortcut", 6) as List<OptionShortcut>

    /**
     * acquire sizes the statement for args.size bindings. SQLite bindings are 1-based, so
     * getInfoByPath's path goes to index 1.
     */
    private fun query(sql: String, classId: Int, vararg args: String): Any? {
        val statement = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { i, arg -> statement.bindString(i + 1, arg) }
        // The query runs synchronously on the calling thread, unlike observe, whose callable runs
        // each time the flow re-queries.
        return VideoInfoDao_Impl32(this, statement, classId).call()
    }

    /**
     * The flow is registered for the one named table only, so writes to other tables don't re-run
     * it; each re-run executes the full SELECT again.
     */
    private fun observe(table: String, classId: Int) = CoroutinesRoom.createFlow(
        database, arrayOf(table), VideoInfoDao_Impl32(this, RoomSQLiteQuery.acquire("SELECT * FROM $table", 0), classId)
    )

    /**
     * Transactions nest: an inner write opened inside another transaction defers the observer
     * rerun until the outermost one ends.
     */
    private fun write(block: () -> Unit) {
        database.beginTransaction()
        try {
            block()
            // This is reached only if block returns. A throw skips it, so the transaction rolls
            // back and the exception propagates after the finally.
            database.setTransactionSuccessful()
        } finally {
            // Runs on success and failure alike, so every begin is matched by an end and the
            // nesting depth returns to where it was.
            database.internalEndTransaction()
        }
    }
}
