/*
 * Holds every argument of one String SealTextField call so that the call can be run again with the
 * same inputs. invoke rebuilds the three flag words. It then passes all captured values, the
 * supplied composer, those flags and defaultMask to TextFieldKt.SealTextField, in the same order
 * they were captured.
 */
package com.beldaza.seal.ui.component

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.TextStyle

// Restart lambda that re-runs the String variant of SealTextField with the captured arguments.
class TextFieldSealLambda1(
    val value: String,
    val onValueChange: (String) -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val readOnly: Boolean,
    val textStyle: TextStyle,
    val hint: String?,
    val label: Function2<Composer, Int, Unit>?,
    val placeholder: Function2<Composer, Int, Unit>?,
    val leadingIcon: Function2<Composer, Int, Unit>?,
    val trailingIcon: Function2<Composer, Int, Unit>?,
    val prefix: Function2<Composer, Int, Unit>?,
    val suffix: Function2<Composer, Int, Unit>?,
    val supportingText: Function2<Composer, Int, Unit>?,
    val isError: Boolean,
    val visualTransformation: VisualTransformation,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val singleLine: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val interactionSource: MutableInteractionSourceImpl,
    val shape: Shape,
    val colors: TextFieldColors,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val defaultMask: Int,
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * The Int parameter is never read. The flags come only from the captured words, so the result
     * is the same whatever Int is passed.
     */
    override fun invoke(composer: ComposerImpl, UnusedInt: Int) {
        // The lowest bit forces the call to be treated as changed.
        val updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        // changed1 and changed2 are not ORed with 1, so only the first word gets the forced bit.
        // For changed = 6, the first word becomes 7 before updateChangedFlags, while changed1
        // keeps its own value.
        val updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1)
        val updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(changed2)
        // The argument order must match the SealTextField signature exactly. hint sits between
        // textStyle and label, and the composer is followed by the three updated flag words and
        // then defaultMask, which is passed through untouched.
        TextFieldKt.SealTextField(
            value, onValueChange, modifier, enabled, readOnly, textStyle, hint,
            label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText,
            isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
            maxLines, minLines, interactionSource, shape, colors, composer,
            updatedChanged, updatedChanged1, updatedChanged2, defaultMask
        )
    }
}
