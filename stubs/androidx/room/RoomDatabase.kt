// Stands in for Room's RoomDatabase: an SQLiteOpenHelper that tells the observers of a table
// when a committed transaction wrote to it.
package androidx.room

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import java.util.concurrent.CopyOnWriteArrayList

abstract class RoomDatabase(context: Context?, name: String?) : SQLiteOpenHelper(context, name, null, 1) {
    private val observers = CopyOnWriteArrayList<Pair<Set<String>, () -> Unit>>()
    private val written = HashSet<String>()

    /** Calls [onChange] after each committed write to one of [tables]; returns the remover. */
    fun addObserver(tables: Set<String>, onChange: () -> Unit): () -> Unit {
        val observer = tables to onChange
        observers += observer
        return { observers -= observer }
    }

    fun markWritten(table: String) = synchronized(written) { written += table }

    /** Called when the outermost transaction ends: observers hear of its tables if it committed. */
    protected fun endWrites(committed: Boolean) {
        val tables = synchronized(written) { written.toSet().also { written.clear() } }
        if (committed) observers.filter { (t, _) -> t.any(tables::contains) }.forEach { it.second() }
    }
}
