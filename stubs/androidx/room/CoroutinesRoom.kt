// Stands in for Room's CoroutinesRoom.createFlow: a flow that runs the query when collected and
// again after each committed write to its tables.
package androidx.room

import java.util.concurrent.Callable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object CoroutinesRoom {
    fun <R> createFlow(db: RoomDatabase, tableNames: Array<String>, callable: Callable<R>): Flow<R> = flow {
        val changed = Channel<Unit>(Channel.CONFLATED)
        changed.trySend(Unit)
        val remove = db.addObserver(tableNames.toSet()) { changed.trySend(Unit) }
        try {
            for (signal in changed) emit(callable.call())
        } finally {
            remove()
        }
    }
}
