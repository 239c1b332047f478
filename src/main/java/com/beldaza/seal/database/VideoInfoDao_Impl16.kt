/*
 * Writes one CommandTemplate inside a transaction, and the result depends on classId. Branch 0
 * inserts it through the VideoInfoDao_Impl1 adapter in dao.insertionAdapterOfCommandTemplate and
 * returns the new row id as a Long. Every other value runs the VideoInfoDao_Impl5 adapter from
 * dao.updateAdapterOfCommandTemplate as an update or delete and returns Unit.
 */
package com.beldaza.seal.database

import androidx.sqlite.db.framework.FrameworkSQLiteStatement
import com.beldaza.seal.database.objects.CommandTemplate
import java.util.concurrent.Callable

class VideoInfoDao_Impl16(
    public val dao: VideoInfoDao_Impl,
    public val template: CommandTemplate,
    // Selects which of the merged callables this instance runs
    public val classId: Int,
) : Callable<Any?> {
  override public fun call(): Any? = when (classId) {
    0 -> {
        dao.database.beginTransaction()
        // Declared before the try so it can be returned after the transaction ends. It is assigned
        // only if executeInsert returns; if that throws, the exception propagates and no value
        // comes back.
        val result: Long
        try {
            val adapter = dao.insertionAdapterOfCommandTemplate
            val statement: FrameworkSQLiteStatement = adapter.acquire()
            try {
                adapter.bind(statement, template)
                // executeInsert yields the inserted row id, or -1 when SQLite inserts no row.
                result = statement.executeInsert()
            } finally {
                adapter.release(statement)
            }
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.internalEndTransaction()
        }
        result
    }
    else -> {
        dao.database.beginTransaction()
        try {
            val adapter = dao.updateAdapterOfCommandTemplate
            val statement: FrameworkSQLiteStatement = adapter.acquire()
            try {
                adapter.bind(statement, template)
                // The count of changed rows is discarded, so a template whose id matches no row
                // still completes and returns Unit.
                statement.executeUpdateDelete()
            } finally {
                adapter.release(statement)
            }
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.internalEndTransaction()
        }
        Unit
    }
  }

}
