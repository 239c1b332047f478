/*
 * Inserts a whole list through VideoInfoDao_Impl1.insert inside one transaction, and classId picks
 * which field of dao supplies the adapter: 0 takes dao.scope, 1 takes dao.clazz, and any other
 * value takes dao.qualifier. Nothing here checks the element types, so they must match what that
 * adapter binds.
 */
package com.beldaza.seal.database

import com.beldaza.seal.database.VideoInfoDao_Impl as ResolutionContext
import java.util.ArrayList
import java.util.concurrent.Callable

class VideoInfoDao_Impl15(
    public val dao: ResolutionContext,
    public val infoList: ArrayList<*>,
    // Selects which of the merged callables this instance runs
    public val classId: Int,
) : Callable<Unit> {
  override public fun call() {
    when (classId) {
        0 -> {
            val logger: AppDatabase = dao.logger as AppDatabase_Impl
            logger.beginTransaction()
            try {
                (dao.scope as VideoInfoDao_Impl1).insert(infoList)
                // This line runs only if insert returns normally. If a throw comes part-way
                // through, the transaction is left unmarked and ending it rolls back the rows
                // already inserted.
                logger.setTransactionSuccessful()
            } finally {
                logger.internalEndTransaction()
            }
        }
        1 -> {
            val logger: AppDatabase = dao.logger as AppDatabase_Impl
            logger.beginTransaction()
            try {
                (dao.clazz as VideoInfoDao_Impl1).insert(infoList)
                logger.setTransactionSuccessful()
            } finally {
                logger.internalEndTransaction()
            }
        }
        else -> {
            val logger: AppDatabase = dao.logger as AppDatabase_Impl
            logger.beginTransaction()
            try {
                (dao.qualifier as VideoInfoDao_Impl1).insert(infoList)
                logger.setTransactionSuccessful()
            } finally {
                logger.internalEndTransaction()
            }
        }
    }
  }
}
