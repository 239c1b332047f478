// Stands in for Room's RoomSQLiteQuery: a query's SQL text with its bound arguments.
package androidx.room

class RoomSQLiteQuery private constructor(val sql: String, argCount: Int) {
    val args = arrayOfNulls<String>(argCount)

    fun bindString(index: Int, value: String) {
        args[index - 1] = value
    }

    fun release() = args.fill(null)

    companion object {
        @JvmStatic
        fun acquire(sql: String, argCount: Int) = RoomSQLiteQuery(sql, argCount)
    }
}
