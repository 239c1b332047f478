/*
 * Stand-in for Compose UI's Modifier and Alignment: a modifier is a list of named elements; a
 * click element makes the node it is set on tappable.
 */
package androidx.compose.ui

interface Modifier {
    val elements: List<Element>

    infix fun then(other: Modifier): Modifier = if (other.elements.isEmpty()) this else Chain(elements + other.elements)

    interface Element : Modifier {
        override val elements: List<Element> get() = listOf(this)
    }

    companion object Default : Modifier {
        override val elements: List<Element> get() = emptyList()

        override fun then(other: Modifier): Modifier = other
    }

    private class Chain(override val elements: List<Element>) : Modifier
}

/** A named modifier element with its value. */
data class ModifierElement(val name: String, val value: Any? = null) : Modifier.Element

fun Modifier.element(name: String, value: Any? = null): Modifier = then(ModifierElement(name, value))

interface Alignment {
    interface Horizontal

    interface Vertical

    private data class Both(val name: String) : Alignment

    private data class OneAxis(val name: String) : Horizontal, Vertical

    companion object {
        val TopStart: Alignment = Both("TopStart")
        val TopCenter: Alignment = Both("TopCenter")
        val Center: Alignment = Both("Center")
        val BottomCenter: Alignment = Both("BottomCenter")
        val Start: Horizontal = OneAxis("Start")
        val CenterHorizontally: Horizontal = OneAxis("CenterHorizontally")
        val Top: Vertical = OneAxis("Top")
        val CenterVertically: Vertical = OneAxis("CenterVertically")
    }
}

/**
 * Draws one node of [kind] into the current composer: the modifier's click element makes it
 * tappable, [setup] sets its text and callbacks, and [content] draws its children.
 */
@androidx.compose.runtime.Composable
fun emitNode(
    kind: String,
    modifier: Modifier = Modifier,
    setup: androidx.compose.runtime.Node.() -> Unit = {},
    content: () -> Unit = {},
) {
    val composer = androidx.compose.runtime.currentComposer
    val node = composer.startNode(kind)
    modifier.elements.forEach { if (it is ModifierElement && it.name == "clickable") node.onClick = it.value as () -> Unit }
    node.setup()
    content()
    composer.endNode()
}
