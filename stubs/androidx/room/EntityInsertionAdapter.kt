// Stands in for Room's statement adapters: compiles the adapter's SQL on the database, lends it
// out, and runs it for entities; acquiring marks the statement's table as written.
package androidx.room

import androidx.sqlite.db.framework.FrameworkSQLiteStatement

abstract class EntityInsertionAdapter<T>(private val db: RoomDatabase) {
    abstract fun createQuery(): String

    abstract fun bind(statement: FrameworkSQLiteStatement, entity: T)

    fun acquire(): FrameworkSQLiteStatement {
        val sql = createQuery()
        db.markWritten(Regex("`(\\w+)`").find(sql)!!.groupValues[1])
        return FrameworkSQLiteStatement(db.writableDatabase.compileStatement(sql))
    }

    fun release(statement: FrameworkSQLiteStatement) = statement.close()

    fun insert(entities: Iterable<T>) {
        val stmt = acquire()
        try {
            for (entity in entities) {
                bind(stmt, entity)
                stmt.executeInsert()
            }
        } finally {
            release(stmt)
        }
    }

    /** Runs the update or delete for one entity; returns the count of changed rows. */
    fun handle(entity: T): Int {
        val stmt = acquire()
        try {
            bind(stmt, entity)
            return stmt.executeUpdateDelete()
        } finally {
            release(stmt)
        }
    }
}
