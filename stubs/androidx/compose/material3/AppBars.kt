/*
 * Stand-in for Material 3's app bars, range slider and tri-state checkbox as their compiled code
 * calls them: each draws one node with its slots; the compiled TopAppBar draws the source form.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.VerticalAlignmentLine
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle

/**
 * Colors, scroll behaviour, window insets and heights taken below change nothing here, so these
 * app bars never collapse or change color on scroll as Compose's do.
 */
class TopAppBarColors

class TopAppBarScrollBehavior

class CheckboxColors

/**
 * These are plain fields here, unlike Compose's RangeSliderState, which coerces a value it is
 * given into its range.
 */
class RangeSliderState(var activeRangeStartState: Float = 0f, var activeRangeEndState: Float = 1f)

/** The alignment line at a shape's corner size. */
val CornerSizeAlignmentLine = VerticalAlignmentLine { a, b -> minOf(a, b) }

private fun appBar(kind: String, composer: ComposerImpl, modifier: Modifier, navigationIcon: Function2<*, *, *>, title: Function2<*, *, *>?, actions: () -> Unit) =
    composer.within {
        emitNode(kind, modifier) {
            navigationIcon.draw(composer)
            title?.draw(composer)
            actions()
        }
    }

fun TopAppBar(
    title: ComposableLambdaImpl, modifier: Modifier, navigationIcon: Function2<*, *, *>, actions: Function3<*, *, *, *>, expandedHeight: Float,
    windowInsets: WindowInsets, colors: TopAppBarColors, scrollBehavior: TopAppBarScrollBehavior, composer: ComposerImpl, changed: Int, changed1: Int,
) = composer.within { TopAppBar({ title(composer, 0) }, modifier, { navigationIcon.draw(composer) }, { actions.draw(this, composer) }) }

fun LargeTopAppBar(
    modifier: Modifier, navigationIcon: Function2<*, *, *>, actions: Function3<*, *, *, *>, expandedHeight: Float, collapsedHeight: Float,
    windowInsets: WindowInsets, colors: TopAppBarColors, scrollBehavior: TopAppBarScrollBehavior, composer: ComposerImpl, changed: Int,
) = appBar("LargeTopAppBar", composer, modifier, navigationIcon, null) { actions.draw(RowScopeInstance, composer) }

fun TwoRowsTopAppBar(
    modifier: Modifier, titleStyle: TextStyle, titleHeight: Float, smallTitleStyle: TextStyle, subtitleStyle: TextStyle,
    smallSubtitleStyle: TextStyle, navigationIcon: Function2<*, *, *>, actions: Function3<*, *, *, *>, expandedHeight: Float,
    collapsedHeight: Float, windowInsets: WindowInsets, colors: TopAppBarColors, scrollBehavior: TopAppBarScrollBehavior,
    composer: ComposerImpl, changed: Int, changed1: Int,
) = appBar("TwoRowsTopAppBar", composer, modifier, navigationIcon, null) { actions.draw(RowScopeInstance, composer) }

/**
 * heightOffsetProducer and maxTitleLines are ignored here, so the title never shifts with the
 * scroll offset or is cut to a line count.
 */
fun TopAppBarLayout(
    modifier: Modifier, heightOffsetProducer: FloatProducer, containerColor: Long, navigationIconContentColor: Long,
    titleContentColor: Long, actionIconContentColor: Long, title: ComposableLambdaImpl, titleStyle: TextStyle,
    smallTitleStyle: TextStyle, heightOffsetLimit: () -> Any?, verticalArrangement: Arrangement.Vertical, maxTitleLines: Int,
    centered: Boolean, navigationIcon: Function2<*, *, *>, actions: ComposableLambdaImpl, expandedHeight: Float,
    composer: ComposerImpl, changed: Int, changed1: Int,
) = appBar("TopAppBarLayout", composer, modifier, navigationIcon, title) { actions(composer, 0) }

fun BottomAppBarLayout(
    height: Float, modifier: Modifier, containerColor: Long, contentColor: Long, elevation: Float, contentPadding: PaddingValues,
    windowInsets: WindowInsets, content: ComposableLambdaImpl, composer: ComposerImpl, changed: Int,
) = composer.within { emitNode("BottomAppBar", modifier) { content.draw(RowScopeInstance, composer) } }

fun RangeSliderImpl(
    modifier: Modifier, state: RangeSliderState, enabled: Boolean, startInteractionSource: MutableInteractionSourceImpl,
    endInteractionSource: MutableInteractionSourceImpl, startThumb: Function3<*, *, *, *>, endThumb: Function3<*, *, *, *>,
    track: Function3<*, *, *, *>, composer: ComposerImpl, changed: Int,
) = composer.within {
    emitNode("RangeSlider", modifier, { text = "${state.activeRangeStartState}..${state.activeRangeEndState}"; props["enabled"] = enabled }) {
        listOf(track, startThumb, endThumb).forEach { it.draw(state, composer) }
    }
}

fun TriStateCheckbox(
    state: ToggleableState, onClick: (() -> Unit)?, checkmarkStroke: Stroke, outlineStroke: Stroke, modifier: Modifier, enabled: Boolean,
    colors: CheckboxColors, interactionSource: MutableInteractionSourceImpl, composer: ComposerImpl, changed: Int,
) = composer.within { emitNode("Checkbox", modifier, { props["state"] = state; if (enabled) this.onClick = onClick }) }

/** Sets the end (0) or start (1) thumb of [state] to the value coerced into [range]. */
class SliderLambda9(private val range: ClosedFloatingPointRange<Float>, private val state: RangeSliderState, private val id: Int) : (Float) -> Boolean {
    override fun invoke(value: Float): Boolean {
        val v = value.coerceIn(range)
        if (id == 0) state.activeRangeEndState = v else state.activeRangeStartState = v
        return true
    }
}
