/*
 * Stand-in for the compiled-form runtime helpers that compiled composables call (set a node's
 * attribute, remember its key hash, convert restart flags), the int state, the runtime's error and
 * the restart lambda a compiled composable leaves for its node.
 */
package androidx.compose.runtime

import java.util.WeakHashMap

object Updater {
    /** Applies [setter] with [value] to the node being composed. */
    fun <T> set_impl(composer: ComposerImpl, value: T, setter: (Node, T) -> Unit) = setter(composer.current, value)
}

object RecomposeScopeImplKt {
    /** Flags carry no meaning to this composer (it never skips), so they pass unchanged. */
    fun updateChangedFlags(flags: Int): Int = flags
}

typealias `Composer$Companion` = Composer.Companion

object `Anchor$$ExternalSyntheticOutline0` {
    /** Remembers the key [hash] in the node's slot and applies it with [setter]. */
    fun m(hash: Int, composer: ComposerImpl, value: Int, setter: (Node, Int) -> Unit) {
        composer.updateRememberedValue(hash)
        setter(composer.current, value)
    }
}

class ParcelableSnapshotMutableIntState(value: Int) : SnapshotMutableStateImpl<Int>(value)

fun composeRuntimeError(message: String): Nothing = throw IllegalStateException("Compose Runtime internal error: $message")

private val restarts = WeakHashMap<Node, Function2<ComposerImpl, Int, Any?>>()

/** The lambda that replays the compiled composable which drew this node. */
val Node.restart: Function2<ComposerImpl, Int, Any?>? get() = restarts[this]

/** Registers [restart] on the node drawn last, as a compiled composable's restart scope. */
fun ComposerImpl.updateScope(restart: Function2<ComposerImpl, Int, Any?>) {
    restarts[current.children.last()] = restart
}
