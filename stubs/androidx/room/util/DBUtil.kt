// Stands in for Room's DBUtil and cursor helper: runs a query on the database, finds columns.
package androidx.room.util

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

object DBUtil {
    fun query(db: RoomDatabase, query: RoomSQLiteQuery): Cursor = db.readableDatabase.rawQuery(query.sql, query.args)
}

fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = cursor.getColumnIndexOrThrow(name)
