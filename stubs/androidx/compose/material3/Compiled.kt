/*
 * Stand-in for the compiled forms of Material 3's components (explicit composer and flag words)
 * and the callback classes its compiled code keeps; each draws through the source form or one node.
 */
package androidx.compose.material3

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.clickable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Draws a compiled content slot into [composer]. */
@Suppress("UNCHECKED_CAST")
internal fun Function2<*, *, *>.draw(composer: ComposerImpl) {
    (this as Function2<Any?, Any?, Any?>)(composer, 0)
}

@Suppress("UNCHECKED_CAST")
internal fun Function3<*, *, *, *>.draw(scope: Any?, composer: ComposerImpl) {
    (this as Function3<Any?, Any?, Any?, Any?>)(scope, composer, 0)
}

object ColorSchemeKt {
    val LocalColorScheme get() = androidx.compose.material3.LocalColorScheme
}

object TypographyKt {
    val LocalTypography get() = androidx.compose.material3.LocalTypography
}

/**
 * The default mask is not read here, and color, size, alignment and overflow are dropped. A
 * maxLines of zero or less means no limit here instead of the error Compose raises.
 */
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: Any?,
    letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
    minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: ComposerImpl, changed: Int, changed1: Int, default: Int,
) = composer.within { Text(text, modifier ?: Modifier, fontWeight = fontWeight, maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, style = style) }

object TextKt {
    fun Text_Nvy7gAk(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: ComposerImpl, changed: Int, changed1: Int, default: Int,
    ) = Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}

object IconKt {
    fun Icon_ww6aTOc(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: ComposerImpl, changed: Int, default: Int) {
        composer.within { Icon(imageVector, contentDescription, modifier ?: Modifier, tint) }
    }
}

object IconButtonKt {
    /** Bit 2 of [default] leaves [enabled] at its default, true. */
    fun IconButton(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: Any?, interactionSource: Any?, shape: Any?,
        content: Function2<*, *, *>, composer: ComposerImpl, changed: Int, default: Int,
    ) = composer.within { IconButton(onClick, modifier, enabled || default and 4 != 0) { content.draw(composer) } }
}

object DividerKt {
    fun HorizontalDivider_9IZ8Weo(modifier: Modifier, thickness: Float, color: Long, composer: ComposerImpl, changed: Int, default: Int) =
        composer.within { emitNode("Divider", modifier) }
}

object OutlinedTextFieldKt {
    val OutlinedTextFieldInnerPadding = 4f

    fun OutlinedTextField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle?,
        label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?, leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?,
        prefix: Function2<*, *, *>?, suffix: Function2<*, *, *>?, supportingText: Function2<*, *, *>?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: Any?, shape: Shape?, colors: Any?, composer: ComposerImpl, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = composer.within {
        // Visual transformation, keyboard options and line limits are ignored here, so the node's
        // text is always the raw value.
        emitNode("TextField", modifier ?: Modifier, { text = value; props["error"] = isError; if (enabled && !readOnly) this.onValueChange = onValueChange }) {
            listOf(leadingIcon, prefix, label).forEach { it?.draw(composer) }
            if (value.isEmpty()) placeholder?.draw(composer)
            listOf(suffix, trailingIcon, supportingText).forEach { it?.draw(composer) }
        }
    }
}

object NavigationDrawerKt {
    fun NavigationDrawerItem(
        label: Function2<*, *, *>, selected: Boolean, onClick: () -> Unit, modifier: Modifier?, icon: Function2<*, *, *>?,
        badge: Any?, shape: Any?, colors: Any?, interactionSource: Any?, composer: ComposerImpl, changed: Int,
    ) = composer.within {
        emitNode("NavigationItem", modifier ?: Modifier, { props["selected"] = selected; this.onClick = onClick }) {
            icon?.draw(composer)
            label.draw(composer)
        }
    }
}

object CheckboxKt {
    fun Checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier, enabled: Boolean, colors: Any?, interactionSource: Any?, composer: ComposerImpl, changed: Int) =
        composer.within { emitNode("Checkbox", modifier, { props["checked"] = checked; if (enabled && onCheckedChange != null) onClick = { onCheckedChange(!checked) } }) }
}

enum class DrawerValue { Closed, Open }

/**
 * open and close set the value at once here, while Compose's animate the drawer and suspend until
 * it settles.
 */
class DrawerState(initialValue: DrawerValue) {
    var currentValue by mutableStateOf(initialValue)
        private set

    val isOpen get() = currentValue == DrawerValue.Open

    suspend fun open() {
        currentValue = DrawerValue.Open
    }

    suspend fun close() {
        currentValue = DrawerValue.Closed
    }
}

class TextFieldColors

class `TextFieldLabelPosition$Attached`(val minimizedAlignment: Alignment.Horizontal = Alignment.Start)

/** Opens the drawer. */
class `NavigationDrawerKt$$ExternalSyntheticLambda13`(private val scope: CoroutineScope, private val state: DrawerState) : () -> Unit {
    override fun invoke() {
        scope.launch { state.open() }
    }
}

/** 7: the text field's trailing clear button, shown while there is text; [view] is the field's host view. */
class `TooltipKt$TooltipBox$3`(private val text: String, private val onValueChange: (String) -> Unit, private val view: View, private val id: Int) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = (composer as ComposerImpl).within {
        if (text.isNotEmpty()) IconButton({ onValueChange("") }) { Icon(ImageVector("Close"), "مسح") }
    }
}

/** 7: dismisses a menu by clearing the state that places it. */
class `TooltipKt$$ExternalSyntheticLambda2`(private val state: MutableState<*>, private val id: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = null
    }
}

/**
 * 20: the items of a list of choices - [a] holds the list, [b] the chosen index; a tap chooses an
 * item and runs [c]. 14: draws a text field's container (no drawing is done here).
 */
@Suppress("UNCHECKED_CAST")
class `AppBarKt$$ExternalSyntheticLambda7`(private val a: Any?, private val b: Any?, private val c: Any?, private val id: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        if (id != 20) return
        val chosen = b as MutableState<Int>
        (receiver as LazyListScope).items((a as MutableState<List<Any?>>).value.withIndex().toList()) { (i, item) ->
            emitNode("ListItem", Modifier.clickable { chosen.value = i; (c as () -> Any?)() }, { text = item.toString(); props["selected"] = i == chosen.value })
        }
    }
}
