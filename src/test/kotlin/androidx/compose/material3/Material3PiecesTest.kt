/*
 * Checks small Material3 pieces under Robolectric, one test each for callback lambdas, measure
 * policies, placement mirroring, range-slider thumb semantics and replayed composables. Each test
 * builds fresh scopes, states and composers, so the tests can run in any order. The one shared
 * value is scope, a MeasureScope with density 1. Every expectation is read back from what the
 * pieces wrote into the scopes: graphics layers, draw scopes, semantics configurations,
 * placeables, or the printed tree of a composer.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Material3PiecesTest {
    @Test
    fun callbacksWriteOrReturnTheProvidersValue() {
        // Each AppBarFunctionLambda takes a value provider and an int selector. The test expects
        // selector 0 to write the alpha of a layer, 4 to draw a rect in the colour, 8 to set
        // progress semantics and 1 to return the offset.
        val layer = ReusableGraphicsLayerScope().also { AppBarFunctionLambda({ 0 }, 0)(it) }
        val draw = DrawScope().also { AppBarFunctionLambda({ Color.White }, 4)(it) }
        // A NaN progress is expected to come out as 0, with a range of 0..1 and 0 steps.
        val semantics = SemanticsConfiguration().also { AppBarFunctionLambda({ Float.NaN }, 8)(it) }
        assertEquals(0f, layer.alpha)
        assertEquals(listOf(Color.White), draw.drawnRects)
        assertEquals(ProgressBarRangeInfo(0f, 0f..1f, 0), semantics[SemanticsProperties.ProgressBarRangeInfo])
        assertEquals(Offset(1f, 2f), AppBarFunctionLambda({ Offset(1f, 2f) }, 1)(scope))
    }

    /**
     * With density 1, any dp-to-pixel conversion in these policies is one to one.
     */
    private val scope = object : MeasureScope { override val density = 1f }

    @Test
    fun measurePoliciesReportSizesLinesAndPlacement() {
        // Each pair is a policy id and the height the child adds to its minimum height. With
        // Constraints() the child measures 50 by that height, and every policy is expected to
        // report the child's size.
        val results = listOf(0 to 48, 1 to 41, 2 to 48, 3 to 48).map { (id, h) ->
            var child: Placeable? = null
            // The measurable records the placeable it creates so that its position can be read
            // after the placement block runs.
            val measurable = Measurable { c -> Placeable(c.minWidth + 50, c.minHeight + h).also { child = it } }
            val result = MeasurePolicyLambda(id)(scope, measurable, Constraints()) as MeasureResult
            // The placement runs in a 100-wide RTL scope. The expected offsets show that none of
            // these children is mirrored to x 50, and only ids 2 and 3 shift by -4, on x and on y
            // respectively.
            result.placementBlock(Placeable.PlacementScope(100, LayoutDirection.Rtl))
            Triple(result.width to result.height, result.alignmentLines, child!!.placedAt)
        }
        assertEquals(listOf(50 to 48, 50 to 41, 50 to 48, 50 to 48), results.map { it.first })
        assertEquals(mapOf(CornerSizeAlignmentLine to 20), results[1].second)
        assertEquals(listOf(IntOffset(0, 0), IntOffset(0, 0), IntOffset(-4, 0), IntOffset(0, -4)), results.map { it.third })
    }

    @Test
    fun placementMirrorsOnlyWhereItSays() {
        // Places a 30-wide placeable with the given policy id and returns the x it ended at.
        fun x(id: Int, width: Int, direction: LayoutDirection) =
            Placeable(30, 10).also { PlacementLambda(it, id)(Placeable.PlacementScope(width, direction)) }.placedAt!!.x
        val rtl = LayoutDirection.Rtl
        // In a 100-wide RTL parent, ids 1 and 3 mirror to 100 - 30 = 70 while id 0 stays at 0. Id
        // 3 in a 0-wide parent is expected at 0 rather than -30, and id 1 does not mirror in LTR.
        assertEquals(listOf(0, 70, 70, 0, 0), listOf(x(0, 100, rtl), x(1, 100, rtl), x(3, 100, rtl), x(3, 0, rtl), x(1, 100, LayoutDirection.Ltr)))
    }

    @Test
    fun sliderThumbSemanticsDescribeAndSetTheThumbs() {
        // The start thumb is at 0.2 and the end thumb at 0.4567, which is used to check rounding.
        val state = RangeSliderState(0.2f, 0.4567f)
        val end = SemanticsConfiguration().also { SliderLambda6(false, state, 0f..1f, 0)(it) }
        val start = SemanticsConfiguration().also { SliderLambda6(true, state, 0f..1f, 1)(it) }
        // The first argument false selects the end thumb, whose value 0.4567 is described rounded
        // to "0.46".
        assertEquals("0.46" to "0.2", end[SemanticsProperties.StateDescription] to start[SemanticsProperties.StateDescription])
        assertTrue(SemanticsProperties.Disabled in end.props)
        assertFalse(SemanticsProperties.Disabled in start.props)
        // Out-of-range progress is expected to clamp: 2 moves the end thumb to 1 and -1 moves the
        // start thumb to 0, so the state ends as 0..1.
        assertTrue(end[SemanticsActions.SetProgress].action!!(2f))
        start[SemanticsActions.SetProgress].action!!(-1f)
        assertEquals(0f to 1f, state.activeRangeStartState to state.activeRangeEndState)
    }

    /**
     * slot takes (composer, changed) and emits one Text; slot3 takes an extra leading argument for
     * lambdas that are invoked with a receiver scope.
     */
    private fun slot(s: String) = ComposableLambdaImpl(0, { c: Any?, _: Any? -> (c as ComposerImpl).within { Text(s) } }, false)

    private fun slot3(s: String) = ComposableLambdaImpl(0, { _: Any?, c: Any?, _: Any? -> (c as ComposerImpl).within { Text(s) } }, false)

    @Test
    fun replayedBarsSliderAndCheckboxAppearInTheTree() {
        val c = ComposerImpl()
        val colors = TopAppBarColors()
        val behavior = TopAppBarScrollBehavior()
        val insets = WindowInsets()
        val style = TextStyle()
        var clicked = false
        // Every piece replays into the same composer, so all their output appends to one tree in
        // this order.
        listOf(
            TopAppBarLambda(slot("title"), Modifier, slot("nav"), slot3("act"), 64f, insets, colors, behavior, 6, 0),
            LargeTopAppBarLambda(Modifier, slot("nav"), slot3("act"), 152f, 64f, insets, colors, behavior, 0),
            TwoRowsTopAppBarLambda(Modifier, style, 40f, style, style, style, slot("nav"), slot3("act"), 152f, 64f, insets, colors, behavior, 4, 0),
            TopAppBarLayoutLambda(Modifier, { 0f }, 0L, 0L, 0L, 0L, slot("title"), style, style, { 0f }, Arrangement.Center, 1, false, slot("nav"), slot("act"), 64f, 6, 0),
            BottomAppBarLambda(80f, Modifier, 0L, 0L, 3f, PaddingValues(), insets, slot3("act"), 2),
            SliderLambda5(Modifier, RangeSliderState(0.25f, 0.75f), true, MutableInteractionSourceImpl(), MutableInteractionSourceImpl(), slot3("start"), slot3("end"), slot3("track"), 6),
            SliderLambda5(ToggleableState.Indeterminate, { clicked = true }, Stroke(), Stroke(), Modifier, true, CheckboxColors(), MutableInteractionSourceImpl(), 0),
        ).forEach { it(c, 0) }
        // Builds one bar's expected printout: its kind, the "nav" text, an optional title line and
        // the "act" text. Only TopAppBar and TopAppBarLayout show a title.
        val bar = { kind: String, title: String -> "$kind\n  Text \"nav\"\n$title  Text \"act\"\n" }
        val expected = bar("TopAppBar", "  Text \"title\"\n") + bar("LargeTopAppBar", "") + bar("TwoRowsTopAppBar", "") +
            bar("TopAppBarLayout", "  Text \"title\"\n") + "BottomAppBar\n  Text \"act\"\n" +
            "RangeSlider \"0.25..0.75\" enabled\n  Text \"track\"\n  Text \"start\"\n  Text \"end\"\nCheckbox state=Indeterminate [tap]\n"
        assertEquals(expected, c.root.print())
        // The checkbox is the root's last child, and calling its onClick runs the lambda passed to
        // it, which sets clicked.
        c.root.children.last().onClick!!()
        assertTrue(clicked)
    }
}
