/*
 * Stand-in for Compose UI's constraints, density and integer offsets.
 */
package androidx.compose.ui.unit

import kotlin.math.roundToInt

/** Int.MAX_VALUE stands for an unbounded maximum. */
data class Constraints(val minWidth: Int = 0, val maxWidth: Int = Int.MAX_VALUE, val minHeight: Int = 0, val maxHeight: Int = Int.MAX_VALUE)

/** Grows (or shrinks) the constraints by the given amounts; unbounded maxima stay unbounded. */
fun Constraints.offset(horizontal: Int = 0, vertical: Int = 0): Constraints {
    fun max(m: Int, d: Int) = if (m == Int.MAX_VALUE) m else (m + d).coerceAtLeast(0)
    return Constraints(
        (minWidth + horizontal).coerceAtLeast(0), max(maxWidth, horizontal),
        (minHeight + vertical).coerceAtLeast(0), max(maxHeight, vertical),
    )
}

interface Density {
    val density: Float

    fun roundToPx(dp: Dp): Int = (dp.value * density).roundToInt()
}

data class IntOffset(val x: Int, val y: Int) {
    operator fun plus(other: IntOffset) = IntOffset(x + other.x, y + other.y)
}
