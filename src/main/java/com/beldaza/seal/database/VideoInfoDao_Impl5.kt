/*
 * Gives Room's EntityInsertionAdapter one SQL statement per classId, each a DELETE or UPDATE keyed
 * by `id`, and binds an entity's fields to its placeholders. createQuery fixes the SQL text, and
 * bind must fill the placeholders that text declares, in position order starting at 1.
 */
package com.beldaza.seal.database

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.framework.FrameworkSQLiteStatement
import com.beldaza.seal.database.objects.CommandTemplate
import com.beldaza.seal.database.objects.CookieProfile
import com.beldaza.seal.database.objects.DownloadedVideoInfo
import com.beldaza.seal.database.objects.OptionShortcut

class VideoInfoDao_Impl5(
    impl: AppDatabase_Impl,
    // Selects which table statement this adapter prepares
    public val classId: Int,
) : EntityInsertionAdapter<Any?>(impl) {
  override public fun createQuery(): String = when (classId) {
    0 -> "DELETE FROM `DownloadedVideoInfo` WHERE `id` = ?"
    // UPDATE OR ABORT makes SQLite abort this statement on a constraint conflict, undoing its
    // change and raising an error.
    1 -> "UPDATE OR ABORT `CookieProfile` SET `id` = ?,`url` = ?,`content` = ? WHERE `id` = ?"
    2 -> "DELETE FROM `CommandTemplate` WHERE `id` = ?"
    3 -> "DELETE FROM `CookieProfile` WHERE `id` = ?"
    4 -> "DELETE FROM `OptionShortcut` WHERE `id` = ?"
    else -> "UPDATE OR ABORT `CommandTemplate` SET `id` = ?,`name` = ?,`template` = ? WHERE `id` = ?"
  }

  override public fun bind(statement: FrameworkSQLiteStatement, entity: Any?) {
    when (classId) {
        // Fills the single placeholder of the delete with the entity's id, widened from Int to
        // Long.
        0 -> {
            entity as DownloadedVideoInfo
            statement.bindLong(1, entity.id.toLong())
        }
        1 -> {
            entity as CookieProfile
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.url)
            statement.bindString(3, entity.content)
            statement.bindLong(4, entity.id.toLong())
        }
        2 -> statement.bindLong(1, (entity as CommandTemplate).id.toLong())
        3 -> statement.bindLong(1, (entity as CookieProfile).id.toLong())
        4 -> statement.bindLong(1, (entity as OptionShortcut).id)
        else -> {
            // The id is bound twice: position 1 sets the new id and position 4 selects the row.
            // For example, a template with id 7 runs SET id = 7 … WHERE id = 7, so the row keeps
            // its key.
            entity as CommandTemplate
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.name)
            statement.bindString(3, entity.template)
            statement.bindLong(4, entity.id.toLong())
        }
    }
  }
}
