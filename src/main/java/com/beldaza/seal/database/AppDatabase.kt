/*
 * The app's database: transactions on the writable SQLite database. When the outermost transaction
 * ends, the flows over the tables it wrote run again if it committed.
 */
package com.beldaza.seal.database

import android.content.Context
import androidx.room.RoomDatabase

abstract class AppDatabase(context: Context, name: String?) : RoomDatabase(context, name) {
    private var committed = false

    fun beginTransaction() = writableDatabase.beginTransaction()

    fun setTransactionSuccessful() {
        writableDatabase.setTransactionSuccessful()
        committed = true
    }

    fun internalEndTransaction() {
        writableDatabase.endTransaction()
        if (writableDatabase.inTransaction()) return
        endWrites(committed)
        committed = false
    }
}
