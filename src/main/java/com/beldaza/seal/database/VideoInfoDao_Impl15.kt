/*
 * Inserts a whole list through VideoInfoDao_Impl1.insert inside one transaction, and classId picks
 * which field of dao supplies the adapter: 0 takes dao.insertionAdapterOfDownloadedVideoInfo, 1
 * takes dao.insertionAdapterOfCommandTemplate, and any other value takes
 * dao.insertionAdapterOfOptionShortcut. Nothing here checks the element types, so they must match
 * what that adapter binds.
 */
package com.beldaza.seal.database

import java.util.ArrayList
import java.util.concurrent.Callable

class VideoInfoDao_Impl15(
    public val dao: VideoInfoDao_Impl,
    public val infoList: ArrayList<*>,
    // Selects which of the merged callables this instance runs
    public val classId: Int,
) : Callable<Unit> {
  override public fun call() {
    when (classId) {
        0 -> {
            dao.database.beginTransaction()
            try {
                dao.insertionAdapterOfDownloadedVideoInfo.insert(infoList)
                // This line runs only if insert returns normally. If a throw comes part-way
                // through, the transaction is left unmarked and ending it rolls back the rows
                // already inserted.
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.internalEndTransaction()
            }
        }
        1 -> {
            dao.database.beginTransaction()
            try {
                dao.insertionAdapterOfCommandTemplate.insert(infoList)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.internalEndTransaction()
            }
        }
        else -> {
            dao.database.beginTransaction()
            try {
                dao.insertionAdapterOfOptionShortcut.insert(infoList)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.internalEndTransaction()
            }
        }
    }
  }
}
