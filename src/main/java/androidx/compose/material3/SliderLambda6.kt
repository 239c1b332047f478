/*
 * Fills in the accessibility semantics for one thumb of a range slider: a disabled marker when not
 * enabled, a state description from the thumb's current value, and a set-progress action. invoke
 * receives the SemanticsConfiguration being built. classId selects which state value is read and
 * which id is passed to SliderLambda9, which gets the range and the state.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import kotlin.math.roundToInt

// Semantics for the range slider thumbs: classId 0 describes the end thumb, any other the start thumb.
class SliderLambda6(
    private val enabled: Boolean,
    private val state: RangeSliderState,
    private val range: ClosedFloatingPointRange<Float>,
    private val classId: Int
) : (Any?) -> Any? {

    override operator fun invoke(config: Any?): Any? {
        val range = range
        val rangeSliderState = state
        val unit = Unit
        (config as SemanticsConfiguration)
        when (classId) {
            0 -> {
                // Disabled is only added when not enabled; an enabled thumb leaves the property
                // unset.
                if (!enabled) {
                    config.set(SemanticsProperties.Disabled, unit)
                }
                // Rounds the end value to two decimals, e.g. 0.4567 → 45.67 → 46 → "0.46".
                config[SemanticsProperties.StateDescription] = ((rangeSliderState.activeRangeEndState * 100).roundToInt() / 100f).toString()
                val setProgress = SemanticsActions.SetProgress
                // classId 0 passes id 0 here, and the start-thumb branch passes id 1.
                val setRangeProgress = SliderLambda9(range, rangeSliderState, 0)
                config.set(setProgress, AccessibilityAction(null, setRangeProgress))
                return unit
            }

            else -> {
                if (!enabled) {
                    config.set(SemanticsProperties.Disabled, unit)
                }
                // Same two-decimal rounding, applied to the start value.
                config[SemanticsProperties.StateDescription] = ((rangeSliderState.activeRangeStartState * 100).roundToInt() / 100f).toString()
                val setProgress = SemanticsActions.SetProgress
                val setRangeProgress = SliderLambda9(range, rangeSliderState, 1)
                config.set(setProgress, AccessibilityAction(null, setRangeProgress))
                return unit
            }
        }
    }
}
