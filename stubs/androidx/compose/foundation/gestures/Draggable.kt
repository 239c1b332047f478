/*
 * Stand-in for a Compose foundation callback class: writes what it is given into its state.
 */
package androidx.compose.foundation.gestures

import androidx.compose.runtime.MutableState

@Suppress("UNCHECKED_CAST")
class `DraggableKt$$ExternalSyntheticLambda0`(private val state: MutableState<*>, private val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
