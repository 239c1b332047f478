/*
 * Stand-in for the compiled forms of Compose foundation's layouts: the Row/Column/Box layout
 * policies, Spacer and the padding, size and weight modifiers, the scope instances, window insets.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

/**
 * Measure policies here ignore arrangement and alignment and give only a named policy.
 */
object RowKt {
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: ComposerImpl, changed: Int) = MeasurePolicy("Row")
}

object ColumnKt {
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: ComposerImpl, changed: Int) = MeasurePolicy("Column")
}

object BoxKt {
    fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = MeasurePolicy("Box")
}

object SpacerKt {
    fun Spacer(composer: ComposerImpl, modifier: Modifier) = composer.within { Spacer(modifier) }
}

object PaddingKt {
    fun padding_VpY3zN4(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(Dp(horizontal), Dp(vertical))

    /**
     * The mask is ignored, unlike in compiled Kotlin $default functions, which use it to swap in
     * defaults for unset arguments, so every passed value is used as given.
     */
    fun `padding_VpY3zN4$default`(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = padding_VpY3zN4(modifier, horizontal, vertical)

    fun `padding_qDBjuR0$default`(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.element("padding", PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom)))
}

object SizeKt {
    val FillWholeMaxHeight: Modifier = Modifier.element("fillMaxHeight")

    fun width_3ABfNKs(modifier: Modifier, width: Float) = modifier.width(Dp(width))

    fun height_3ABfNKs(modifier: Modifier, height: Float) = modifier.height(Dp(height))

    fun `heightIn_VpY3zN4$default`(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = modifier.element("heightIn", min to max)
}

data class LayoutWeightElement(val weight: Float, val fill: Boolean) : Modifier.Element

class WindowInsets

class `WindowInsetsPadding_androidKt$imePadding$$inlined$windowInsetsPadding$1`(val id: Int)
