/*
 * Stand-in for the compiled form of Compose UI's drawWithContent modifier.
 */
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

object DrawModifierKt {
    fun drawWithContent(modifier: Modifier, onDraw: Any): Modifier = modifier.element("drawWithContent", onDraw)
}
