/*
 * Stand-in for Compose foundation's rounded corner shape.
 */
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * An Int here means dp, not the percent of the shape's size that Compose reads it as.
 */
data class RoundedCornerShape(val topStart: Dp = 0.dp, val topEnd: Dp = 0.dp, val bottomEnd: Dp = 0.dp, val bottomStart: Dp = 0.dp) : Shape {
    constructor(size: Dp) : this(size, size, size, size)

    constructor(percent: Int) : this(percent.dp)
}
