/*
 * Holds the arguments of one of two composable calls so the call can be replayed later with a
 * composer and change flags. Each constructor picks the target by setting classId and stores the
 * arguments in untyped fields. invoke then switches on classId, casts the fields back to the types
 * that constructor took, and calls RangeSliderImpl or TriStateCheckbox. The same fields serve both
 * targets with different roles, so a field only has meaning under the classId that set it.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.state.ToggleableState

// Recomposition lambda shared by RangeSliderImpl (classId 0) and TriStateCheckbox (classId 1).
class SliderLambda5 : (Any?, Any?) -> Any? {
    /**
     * Set only by the constructors (0 or 1). It decides which branch invoke takes and so which
     * casts are valid.
     */
    private val classId: Int
    private val modifier: Modifier
    /**
     * Typed Any so one class can hold either a RangeSliderState or a ToggleableState; the casts in
     * invoke depend on classId matching the constructor used.
     */
    private val state: Any
    private val enabled: Boolean
    private val interactionSource: MutableInteractionSourceImpl
    /**
     * With secondary, primary, tertiary and quaternary these hold the second interaction source
     * and three Function3 values for classId 0, or the click callback, two strokes and the colors
     * for classId 1.
     */
    private val secondary: Any
    private val primary: Any
    private val tertiary: Any
    private val quaternary: Any
    /**
     * Change flags from the caller, reused on every invoke rather than taken from changedArg.
     */
    private val changed: Int

    override operator fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = composerArg as ComposerImpl
                // changedArg is only checked to be an Int; its value is not used.
                changedArg as Int
                // The stored flags get bit 0 set before conversion, e.g. changed 6 becomes 7.
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                RangeSliderImpl(
                    modifier,
                    state as RangeSliderState,
                    enabled,
                    interactionSource,
                    secondary as MutableInteractionSourceImpl,
                    primary as Function3<*, *, *, *>,
                    tertiary as Function3<*, *, *, *>,
                    quaternary as Function3<*, *, *, *>,
                    composer,
                    updateChangedFlags
                )
                return Unit
            }

            else -> {
                val composer = composerArg as ComposerImpl
                changedArg as Int
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                // Here primary and tertiary are the two strokes, quaternary the colors, and
                // secondary the click callback passed second to TriStateCheckbox.
                val primary = primary as Stroke
                val tertiary = tertiary as Stroke
                val quaternary = quaternary as CheckboxColors
                TriStateCheckbox(
                    state as ToggleableState,
                    secondary as Function0<Unit>,
                    primary,
                    tertiary,
                    modifier,
                    enabled,
                    quaternary,
                    interactionSource,
                    composer,
                    updateChangedFlags
                )
                return Unit
            }
        }
    }

    /**
     * Builds the RangeSliderImpl form; the two interaction sources go to interactionSource and
     * secondary.
     */
    constructor(
        modifier: Modifier,
        state: RangeSliderState,
        enabled: Boolean,
        startInteractionSource: MutableInteractionSourceImpl,
        endInteractionSource: MutableInteractionSourceImpl,
        startThumb: Function3<*, *, *, *>,
        endThumb: Function3<*, *, *, *>,
        track: Function3<*, *, *, *>,
        changed: Int
    ) {
        this.classId = 0
        this.modifier = modifier
        this.state = state
        this.enabled = enabled
        this.interactionSource = startInteractionSource
        this.secondary = endInteractionSource
        this.primary = startThumb
        this.tertiary = endThumb
        this.quaternary = track
        this.changed = changed
    }

    /**
     * Builds the TriStateCheckbox form; the argument order differs from the field order, so the
     * casts in the else branch must follow this mapping.
     */
    constructor(
        state: ToggleableState,
        onClick: Function0<Unit>,
        checkmarkStroke: Stroke,
        outlineStroke: Stroke,
        modifier: Modifier,
        enabled: Boolean,
        colors: CheckboxColors,
        interactionSource: MutableInteractionSourceImpl,
        changed: Int
    ) {
        classId = 1
        this.state = state
        this.secondary = onClick
        this.primary = checkmarkStroke
        this.tertiary = outlineStroke
        this.modifier = modifier
        this.enabled = enabled
        this.quaternary = colors
        this.interactionSource = interactionSource
        this.changed = changed
    }
}
