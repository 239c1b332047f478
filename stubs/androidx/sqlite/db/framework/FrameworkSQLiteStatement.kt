// Stands in for androidx.sqlite's FrameworkSQLiteStatement: hands on to Android's SQLiteStatement.
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteStatement

/**
 * Only these calls exist here; the androidx class has more, such as bindNull.
 */
class FrameworkSQLiteStatement(private val delegate: SQLiteStatement) {
    fun bindLong(index: Int, value: Long) = delegate.bindLong(index, value)

    fun bindString(index: Int, value: String) = delegate.bindString(index, value)

    fun executeInsert(): Long = delegate.executeInsert()

    fun executeUpdateDelete(): Int = delegate.executeUpdateDelete()

    fun close() = delegate.close()
}
