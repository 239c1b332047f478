/*
 * Captures the arguments of one of two text field calls as loosely typed fields and, when invoked,
 * picks the callee by classID. value and onValueChange are cast back to the types that callee
 * needs. The three flag words are rebuilt once before the branch, so both callees get identical
 * flag handling, and defaultMask passes through unchanged. Unlike TextFieldSealLambda1, no hint is
 * carried.
 */
package com.beldaza.seal.ui.component

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

// Restart lambda: classID 0 re-runs the TextFieldValue variant of SealTextField,
// any other value re-runs OutlinedTextField with a String value.
class TextFieldLambda2(
    val value: Any?,
    val onValueChange: Function1<*, *>,
    val modifier: Modifier,
    val enabled: Boolean,
    val readOnly: Boolean,
    val textStyle: TextStyle,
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
    val classID: Int,
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * The casts are only as sound as the pairing made at construction. classID 0 needs a
     * TextFieldValue and any other classID needs a String. A value of the wrong type throws
     * ClassCastException at its cast. A callback of the wrong type is not caught here, because
     * casts to function types are unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: ComposerImpl, UnusedInt: Int) {
        // The lowest bit forces the call to be treated as changed.
        val updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        val updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1)
        val updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(changed2)
        // Only 0 is matched exactly, so 1, -1 or any other number all take the OutlinedTextField
        // branch.
        when (classID) {
            0 -> {
                // This branch uses the same argument layout as the else branch apart from the
                // types of value and onValueChange. Both callees share the parameter order from
                // modifier through defaultMask.
                TextFieldKt.SealTextField(
                    value as TextFieldValue, onValueChange as (TextFieldValue) -> Unit, modifier,
                    enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon,
                    prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions,
                    keyboardActions, singleLine, maxLines, minLines, interactionSource, shape,
                    colors, composer, updatedChanged, updatedChanged1, updatedChanged2, defaultMask
                )
            }
            else -> {
                // OutlinedTextField comes from material3. The composer and the updated flag words
                // follow colors, just as in the SealTextField call.
                OutlinedTextFieldKt.OutlinedTextField(
                    value as String, onValueChange as (String) -> Unit, modifier,
                    enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon,
                    prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions,
                    keyboardActions, singleLine, maxLines, minLines, interactionSource, shape,
                    colors, composer, updatedChanged, updatedChanged1, updatedChanged2, defaultMask
                )
            }
        }
    }
}
