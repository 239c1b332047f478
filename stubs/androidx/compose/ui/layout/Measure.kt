/*
 * Stand-in for Compose UI's layout protocol: measurables measured under constraints, placeables
 * that record where they were placed, the measure scope's layout result with its placement block,
 * alignment lines, layout policies (a node kind here) and the layout-info modifiers.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection

/** How a layout node arranges its children; here only its name, e.g. "Row". */
data class MeasurePolicy(val kind: String)

class VerticalAlignmentLine(val merger: (Int, Int) -> Int)

fun interface Measurable {
    fun measure(constraints: Constraints): Placeable
}

open class Placeable(val width: Int, val height: Int) {
    var placedAt: IntOffset? = null
        private set

    val apparentToRealOffset: IntOffset get() = IntOffset(0, 0)

    fun placeAt(position: IntOffset, zIndex: Float, layerBlock: Any?) {
        placedAt = position
    }

    open class PlacementScope(val parentWidth: Int, val parentLayoutDirection: LayoutDirection) {
        fun place(placeable: Placeable, x: Int, y: Int) = placeable.placeAt(IntOffset(x, y), 0f, null)

        /** Mirrors x in a right-to-left parent. */
        fun placeRelative(placeable: Placeable, x: Int, y: Int) =
            place(placeable, if (parentLayoutDirection == LayoutDirection.Ltr || parentWidth == 0) x else parentWidth - placeable.width - x, y)

        fun handleMotionFrameOfReferencePlacement(placeable: Placeable) {}
    }
}

class MeasureResult(
    val width: Int,
    val height: Int,
    val alignmentLines: Map<VerticalAlignmentLine, Int>,
    val placementBlock: (Placeable.PlacementScope) -> Unit,
)

interface MeasureScope : Density {
    fun layout(width: Int, height: Int, alignmentLines: Map<VerticalAlignmentLine, Int>, placementBlock: (Placeable.PlacementScope) -> Unit) =
        MeasureResult(width, height, alignmentLines, placementBlock)
}

object OnGloballyPositionedModifierKt {
    fun onGloballyPositioned(modifier: Modifier, onPositioned: (Any?) -> Unit): Modifier = modifier.element("onGloballyPositioned", onPositioned)
}

object LayoutIdKt {
    fun layoutId(modifier: Modifier, id: Any): Modifier = modifier.element("layoutId", id)
}
