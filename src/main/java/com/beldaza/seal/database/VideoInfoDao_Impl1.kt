/*
 * The insert statements, one per classId: 0 DownloadedVideoInfo, 1 CommandTemplate, any other
 * value OptionShortcut. An id of 0 binds as NULL, so the database assigns the next id.
 */
package com.beldaza.seal.database

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.framework.FrameworkSQLiteStatement
import com.beldaza.seal.database.objects.CommandTemplate
import com.beldaza.seal.database.objects.DownloadedVideoInfo
import com.beldaza.seal.database.objects.OptionShortcut

/**
 * Passing an entity of another table's type makes the cast in bind throw ClassCastException before
 * anything is bound.
 */
class VideoInfoDao_Impl1(
    impl: AppDatabase_Impl,
    // Selects which table this adapter inserts into
    public val classId: Int,
) : EntityInsertionAdapter<Any?>(impl) {
    override fun createQuery(): String = when (classId) {
        // nullif(?, 0) turns id 0 into NULL, which AUTOINCREMENT replaces with the next id; id 7
        // stays 7. OR ABORT makes a clash on an existing id fail the insert instead of replacing
        // the row.
        0 -> "INSERT OR ABORT INTO `DownloadedVideoInfo` (`id`,`videoTitle`,`videoAuthor`,`videoUrl`," +
            "`thumbnailUrl`,`videoPath`,`extractor`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        1 -> "INSERT OR ABORT INTO `CommandTemplate` (`id`,`name`,`template`) VALUES (nullif(?, 0),?,?)"
        else -> "INSERT OR ABORT INTO `OptionShortcut` (`id`,`option`) VALUES (nullif(?, 0),?)"
    }

    override fun bind(statement: FrameworkSQLiteStatement, entity: Any?) {
        when (classId) {
            0 -> {
                entity as DownloadedVideoInfo
                // The id goes to index 1 and the six strings go to indexes 2 to 7 through i + 2:
                // videoTitle (i = 0) binds at 2 and extractor (i = 5) at 7, matching the column
                // order in createQuery.
                statement.bindLong(1, entity.id.toLong())
                listOf(entity.videoTitle, entity.videoAuthor, entity.videoUrl, entity.thumbnailUrl, entity.videoPath, entity.extractor)
                    .forEachIndexed { i, value -> statement.bindString(i + 2, value) }
            }
            1 -> {
                entity as CommandTemplate
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.name)
                statement.bindString(3, entity.template)
            }
            else -> {
                entity as OptionShortcut
                // The OptionShortcut id is already a Long, so it binds without conversion.
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.option)
            }
        }
    }
}
