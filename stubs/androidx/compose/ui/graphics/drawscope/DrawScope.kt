/*
 * Stand-in for Compose UI's draw scope (records the rectangles' colours it is asked to draw), the
 * graphics layer scope and the stroke style.
 */
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.Color

open class DrawScope {
    val drawnRects = mutableListOf<Color>()

    /** Fills the whole draw area. */
    fun drawRect(color: Color) {
        drawnRects += color
    }
}

data class Stroke(val width: Float = 0f)
