/*
 * Stand-in for Compose UI's node setters (ComposeUiNode.Companion in compiled form): each applies
 * one attribute to the node being composed.
 */
package androidx.compose.ui.node

import androidx.compose.runtime.Node
import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierElement
import androidx.compose.ui.layout.MeasurePolicy

object `ComposeUiNode$Companion` {
    val Constructor: () -> Node = { Node("Layout") }

    /** Names the node after its layout, e.g. "Row". */
    val SetMeasurePolicy: (Node, MeasurePolicy) -> Unit = { node, policy -> node.kind = policy.kind }

    /** The composer keeps the locals; the node needs none. */
    val SetResolvedCompositionLocals: (Node, Any?) -> Unit = { _, _ -> }

    val SetCompositeKeyHash: (Node, Int) -> Unit = { _, _ -> }

    /** A click element makes the node tappable. */
    @Suppress("UNCHECKED_CAST")
    val SetModifier: (Node, Modifier) -> Unit = { node, modifier ->
        modifier.elements.forEach { if (it is ModifierElement && it.name == "clickable") node.onClick = it.value as () -> Unit }
    }
}
