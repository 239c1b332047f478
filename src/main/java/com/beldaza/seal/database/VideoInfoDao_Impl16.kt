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
        val logger: AppDatabase = dao.database as AppDatabase_Impl
        logger.beginTransaction()
        // Declared before the try so it can be returned after the transaction ends. It is assigned
        // only if executeInsert returns; if that throws, the exception propagates and no value
        // comes back.
        val _result: Long
        try {
            val adapter = dao.insertionAdapterOfCommandTemplate as VideoInfoDao_Impl1
            val _stmt: FrameworkSQLiteStatement = adapter.acquire()
            try {
                adapter.bind(_stmt, template)
                // executeInsert yields the inserted row id, or -1 when SQLite inserts no row.
                _result = _stmt.executeInsert()
            } finally {
                adapter.release(_stmt)
            }
            logger.setTransactionSuccessful()
        } finally {
            logger.internalEndTransaction()
        }
        _result
    }
    else -> {
        val logger: AppDatabase = dao.database as AppDatabase_Impl
        logger.beginTransaction()
        try {
            val adapter = dao.updateAdapterOfCommandTemplate as VideoInfoDao_Impl5
            val _stmt: FrameworkSQLiteStatement = adapter.acquire()
            try {
                adapter.bind(_stmt, template)
                // The count of changed rows is discarded, so a template whose id matches no row
                // still completes and returns Unit.
                _stmt.executeUpdateDelete()
            } finally {
                adapter.release(_stmt)
            }
            logger.setTransactionSuccessful()
        } finally {
            logger.internalEndTransaction()
        }
        Unit
    }
  }

}
