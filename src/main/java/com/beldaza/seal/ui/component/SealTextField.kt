/*
 * The app's text fields in compiled form: SealTextField (a String or a TextFieldValue) and the
 * search field that takes the focus when it is shown. Each leaves its restart lambda on its node.
 */
package com.beldaza.seal.ui.component

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.updateScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A slot is a composable lambda taking the composer and its change flags.
 */
private typealias Slot = Function2<Composer, Int, Unit>

object TextFieldKt {
    /** [hint] shows as the placeholder when no placeholder slot is given. */
    fun SealTextField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle,
        hint: String?, label: Slot?, placeholder: Slot?, leadingIcon: Slot?, trailingIcon: Slot?, prefix: Slot?, suffix: Slot?,
        supportingText: Slot?, isError: Boolean, visualTransformation: VisualTransformation,
        keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: MutableInteractionSourceImpl, shape: Shape, colors: TextFieldColors,
        composer: ComposerImpl, changed: Int, changed1: Int, changed2: Int, defaultMask: Int,
    ) {
        // An explicit placeholder slot wins over hint. With placeholder null and hint "URL", the
        // field shows Text("URL") as its placeholder; with both null, it has none.
        OutlinedTextFieldKt.OutlinedTextField(
            value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder ?: hint?.let { `ChipsKt$ButtonChip$1`(it, 4) },
            leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions,
            singleLine, maxLines, minLines, interactionSource, shape, colors, composer, changed, changed1, changed2, defaultMask,
        )
        // Every argument, change masks included, is captured, so a restart re-runs this call
        // exactly as it was made.
        composer.updateScope(
            TextFieldSealLambda1(
                value, onValueChange, modifier, enabled, readOnly, textStyle, hint, label, placeholder, leadingIcon, trailingIcon, prefix,
                suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
                interactionSource, shape, colors, changed, changed1, changed2, defaultMask,
            ),
        )
    }

    fun SealTextField(
        value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle, label: Slot?, placeholder: Slot?, leadingIcon: Slot?, trailingIcon: Slot?, prefix: Slot?, suffix: Slot?,
        supportingText: Slot?, isError: Boolean, visualTransformation: VisualTransformation,
        keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: MutableInteractionSourceImpl, shape: Shape, colors: TextFieldColors,
        composer: ComposerImpl, changed: Int, changed1: Int, changed2: Int, defaultMask: Int,
    ) {
        // Only the text reaches the field. Each change copies the incoming value with the new
        // text, so its selection and composition are kept, and TextFieldValue clamps the selection
        // to the new length: a cursor at 3 in "abc" becomes 2 after an edit to "ab".
        OutlinedTextFieldKt.OutlinedTextField(
            value.text, { onValueChange(value.copy(text = it)) }, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon,
            trailingIcon, prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
            maxLines, minLines, interactionSource, shape, colors, composer, changed, changed1, changed2, defaultMask,
        )
        composer.updateScope(
            TextFieldLambda2(
                value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix,
                supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
                interactionSource, shape, colors, changed, changed1, changed2, defaultMask, 0,
            ),
        )
    }

    /** An enabled field labelled [label] that takes the focus once it is shown; [autoCorrect] is the keyboard's concern. */
    fun SealAutoFocusTextField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, readOnly: Boolean, isError: Boolean, textStyle: TextStyle?,
        label: String?, leadingIcon: Function2<*, *, *>?, placeholder: Function2<*, *, *>?, prefix: Function2<*, *, *>?,
        trailingIcon: Function2<*, *, *>?, suffix: Function2<*, *, *>?, supportingText: Function2<*, *, *>?, visualTransformation: Any?,
        singleLine: Boolean, keyboardOptions: Any?, autoCorrect: Boolean, maxLines: Int, minLines: Int, keyboardActions: Any?,
        interactionSource: Any?, shape: Shape?, colors: Any?, composer: ComposerImpl, changed: Int, changed1: Int, changed2: Int,
    ) = composer.within {
        // Starts false. LaunchedEffect(Unit) runs once after the first composition, and the state
        // change then triggers a recomposition with true.
        val focused = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) { focused.value = true }
        // The field is always enabled. The label string is wrapped in the text slot with slot kind
        // 4, so it draws as the label; the other slots pass through as given.
        OutlinedTextFieldKt.OutlinedTextField(
            value, onValueChange, modifier, true, readOnly, textStyle, label?.let { `ChipsKt$ButtonChip$1`(it, 4) }, placeholder,
            leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions,
            singleLine, maxLines, minLines, interactionSource, shape, colors, composer, changed, changed1, changed2, 0,
        )
        // The flag is stored on the last child of the current node, the field just emitted: false
        // on the first composition, then true after the effect has run.
        composer.current.children.last().props["focused"] = focused.value
    }
}
