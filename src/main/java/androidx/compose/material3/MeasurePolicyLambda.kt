/*
 * Supplies four measure policies, chosen by classId. The first measures the child as-is and
 * reports a rounded, non-negative height. The second publishes CornerSizeAlignmentLine at half the
 * height. The last two enlarge the constraints by semantic padding on one axis and then report the
 * smaller size. Every branch measures the single child once, computes the reported size and hands
 * a placement block to scope.layout, which runs it later during placement. Any classId above 2
 * takes the vertical padding branch.
 */
package androidx.compose.material3

import androidx.compose.material3.internal.AccessibilityUtilPlacementLambda
import androidx.compose.material3.internal.HorizontalSemanticsBoundsPadding
import androidx.compose.material3.internal.VerticalSemanticsBoundsPadding
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.VerticalAlignmentLine
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

import kotlin.math.roundToInt

class MeasurePolicyLambda(private val classId: Int) : Function3<Any?, Any?, Any?, Any?> {

    public override fun invoke(scopeArg: Any?, measurableArg: Any?, constraintsArg: Any?): Any? {
        val scope = scopeArg as MeasureScope
        val measurable = measurableArg as Measurable
        val constraints = constraintsArg as Constraints
        return when (classId) {
            0 -> {
                val placeable = measurable.measure(constraints)
                // Adding 0.0f turns the Int height into a Float before clamping. A 48 px child
                // gives 48.0f, which rounds back to 48.
                val coerceAtLeast = (placeable.height + 0.0f).coerceAtLeast(0.0f)
                val width = placeable.width
                val intValue = coerceAtLeast.roundToInt()
                val lambda = PlacementLambda(placeable, 0)
                scope.layout(width, intValue, emptyMap(), lambda)
            }

            1 -> {
                val placeable = measurable.measure(constraints)
                val height = placeable.height
                // Integer division truncates, so a 41 px tall child reports the line at 20.
                val halfHeight = height / 2
                val width = placeable.width
                val line: VerticalAlignmentLine = CornerSizeAlignmentLine
                val linePosition = halfHeight
                // Class id 11 makes PlacementLambda place the child at the origin with no
                // right-to-left mirroring.
                val lambda = PlacementLambda(placeable, 11)
                scope.layout(width, height, mapOf(line to linePosition), lambda)
            }

            2 -> {
                val roundToPx = scope.roundToPx(HorizontalSemanticsBoundsPadding)
                // The padding counts once per side, so 4 px of padding gives 8 px in total.
                val totalPadding = roundToPx * 2
                val placeable =
                    measurable.measure(constraints.offset(horizontal = totalPadding, vertical = 0))
                val height = placeable.height
                val width = placeable.width - totalPadding
                val lambda = AccessibilityUtilPlacementLambda(roundToPx, 1, placeable)
                scope.layout(width, height, emptyMap(), lambda)
            }

            else -> {
                val roundToPx = scope.roundToPx(VerticalSemanticsBoundsPadding)
                val totalPadding = roundToPx * 2
                val placeable =
                    measurable.measure(constraints.offset(horizontal = 0, vertical = totalPadding))
                // This mirrors the horizontal case along the height: a 56 px child with 8 px of
                // total padding reports 48.
                val height = placeable.height - totalPadding
                val width = placeable.width
                val lambda = AccessibilityUtilPlacementLambda(roundToPx, 0, placeable)
                scope.layout(width, height, emptyMap(), lambda)
            }
        }
    }
}
