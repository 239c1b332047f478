/*
 * Stand-in for Compose's snapshot collections: a list and a map whose writes make the composers
 * compose again. Writers may be on any thread; readers see a copy-on-write snapshot.
 */
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.ComposerImpl

class SnapshotStateList<T> : AbstractMutableList<T>() {
    @Volatile
    private var items: List<T> = emptyList()

    private fun write(change: MutableList<T>.() -> Unit) {
        synchronized(this) { items = items.toMutableList().apply(change) }
        ComposerImpl.invalidateAll()
    }

    override val size: Int get() = items.size

    override fun get(index: Int): T = items[index]

    override fun add(index: Int, element: T) = write { add(index, element) }

    override fun removeAt(index: Int): T = items[index].also { write { removeAt(index) } }

    override fun set(index: Int, element: T): T = items[index].also { write { set(index, element) } }
}

class SnapshotStateMap<K, V> : AbstractMutableMap<K, V>() {
    @Volatile
    private var map: Map<K, V> = emptyMap()

    private fun <R> write(change: MutableMap<K, V>.() -> R): R {
        val result: R
        synchronized(this) {
            val copy = LinkedHashMap(map)
            result = copy.change()
            map = copy
        }
        ComposerImpl.invalidateAll()
        return result
    }

    /**
     * Returns a copy, so removing through entries, keys or values leaves the map unchanged, unlike
     * Compose's SnapshotStateMap, whose views write through.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = LinkedHashMap(map).entries

    override fun get(key: K): V? = map[key]

    override fun put(key: K, value: V): V? = write { put(key, value) }

    override fun remove(key: K): V? = write { remove(key) }

    override fun clear() = write { clear() }
}
