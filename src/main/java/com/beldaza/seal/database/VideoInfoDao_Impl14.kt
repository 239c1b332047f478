/*
 * Runs one of two writes inside a single database transaction, and classId picks which one. Branch
 * 0 inserts one DownloadedVideoInfo through the VideoInfoDao_Impl1 adapter held in
 * dao.insertionAdapterOfDownloadedVideoInfo. Any other value runs the VideoInfoDao_Impl5 adapter
 * from dao.deletionAdapterOfDownloadedVideoInfo as an update or delete over each element of a list.
 * Both branches go in the same order: begin, acquire a statement, bind and execute, release the
 * statement, mark success, end.
 */
package com.beldaza.seal.database

import androidx.sqlite.db.framework.FrameworkSQLiteStatement
import com.beldaza.seal.database.objects.DownloadedVideoInfo
import java.util.concurrent.Callable

class VideoInfoDao_Impl14(
    public val dao: VideoInfoDao_Impl,
    public val info: Any?,
    // Selects which of the merged callables this instance runs
    public val classId: Int,
) : Callable<Unit> {
  override public fun call() {
    when (classId) {
        0 -> {
            // The transaction begins before anything can fail, so the outer finally can always end
            // it. A throw anywhere skips setTransactionSuccessful, and ending the transaction then
            // rolls the work back.
            dao.database.beginTransaction()
            try {
                val adapter = dao.insertionAdapterOfDownloadedVideoInfo
                val videoInfo = info as DownloadedVideoInfo
                val statement: FrameworkSQLiteStatement = adapter.acquire()
                try {
                    adapter.bind(statement, videoInfo)
                    statement.executeInsert()
                } finally {
                    // Releasing in its own finally returns the statement to the adapter even when
                    // bind or executeInsert throws.
                    adapter.release(statement)
                }
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.internalEndTransaction()
            }
        }
        else -> {
            dao.database.beginTransaction()
            try {
                val adapter = dao.deletionAdapterOfDownloadedVideoInfo
                val entities = info as List<*>
                val statement: FrameworkSQLiteStatement = adapter.acquire()
                try {
                    // One statement is rebound and executed for each element. An empty list
                    // executes nothing but still commits an empty transaction.
                    for (item in entities) {
                        adapter.bind(statement, item)
                        statement.executeUpdateDelete()
                    }
                } finally {
                    adapter.release(statement)
                }
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.internalEndTransaction()
            }
        }
    }
  }
}
