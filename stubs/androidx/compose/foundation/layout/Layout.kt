/*
 * Stand-in for Compose foundation's layouts (Column, Row, Box, Spacer), their scopes, arrangements
 * and size and padding modifiers. Sizes are kept as modifier elements; nothing is measured.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.emitNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Arrangements here are only named values, and the layouts below never space or align children by
 * them.
 */
object Arrangement {
    interface Horizontal

    interface Vertical

    interface HorizontalOrVertical : Horizontal, Vertical

    private data class Named(val name: String) : HorizontalOrVertical

    val Start: Horizontal = Named("Start")
    val Top: Vertical = Named("Top")
    val Center: HorizontalOrVertical = Named("Center")

    fun spacedBy(space: Dp): HorizontalOrVertical = Named("spacedBy(${space.value})")
}

class PaddingValues(val start: Dp = 0.dp, val top: Dp = 0.dp, val end: Dp = 0.dp, val bottom: Dp = 0.dp) {
    constructor(horizontal: Dp = 0.dp, vertical: Dp = 0.dp) : this(horizontal, vertical, horizontal, vertical)

    constructor(all: Dp) : this(all, all, all, all)
}

interface ColumnScope {
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = element("align", alignment)

    /**
     * Fill is dropped and the weight is not checked here, while Compose throws
     * IllegalArgumentException for a weight that is not above zero.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = element("weight", weight)
}

interface RowScope {
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = element("align", alignment)

    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = element("weight", weight)
}

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = element("align", alignment)
}

object ColumnScopeInstance : ColumnScope {
    val INSTANCE get() = this

    @JvmName("alignTo")
    fun align(modifier: Modifier, alignment: Alignment.Horizontal) = modifier.align(alignment)

    fun weight(fill: Boolean) = Modifier.weight(1f, fill)
}

object RowScopeInstance : RowScope

object BoxScopeInstance : BoxScope {
    val INSTANCE get() = this

    @JvmName("alignTo")
    fun align(modifier: Modifier, alignment: Alignment) = modifier.align(alignment)
}

@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) = emitNode("Column", modifier) { ColumnScopeInstance.content() }

@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) = emitNode("Row", modifier) { RowScopeInstance.content() }

@Composable
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit = {},
) = emitNode("Box", modifier) { BoxScopeInstance.content() }

@Composable
fun Spacer(modifier: Modifier) = emitNode("Spacer", modifier)

fun Modifier.fillMaxSize(): Modifier = element("fillMaxSize")

fun Modifier.fillMaxWidth(): Modifier = element("fillMaxWidth")

fun Modifier.width(width: Dp): Modifier = element("width", width)

fun Modifier.height(height: Dp): Modifier = element("height", height)

fun Modifier.size(size: Dp): Modifier = element("size", size)

fun Modifier.padding(all: Dp): Modifier = element("padding", all)

fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier = element("padding", horizontal to vertical)
