/*
 * Supplies three slot bodies for composable content, chosen by classID, each using the single
 * captured function in a different role. It serves as an icon button's click handler, as the
 * source of a checkbox's checked value, or as an outlined button's click handler. The scope
 * argument is only cast and never used further, so each branch just checks that it received the
 * scope type it expects.
 */
package com.beldaza.seal.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material.icons.filled.CancelKt
import androidx.compose.material3.CheckboxKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import com.beldaza.seal.ui.page.AppEntryKtLambda6

import net.alorwahalwuthqa.zaydiyah.R

// Composable slots of MediaListItem: context menu button (0), selection checkbox (1)
// and the cancel button item (any other classID).
class VideoListItemMediaListItemSlot2(
    private val onShowContextMenu: () -> Any?,
    private val classID: Int,
) : Function3<Any, ComposerImpl, Int, Unit>
{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: ComposerImpl, changed: Int) {
        when (classID) {
            0 -> {
                scope as AnimatedVisibilityScope
                // The semantics lambda is created only when the slot is still Composer.Empty and
                // is then stored. Later recompositions therefore reuse the same AppEntryKtLambda6
                // instance rather than building a new one.
                composer.startReplaceGroup(62521920)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = AppEntryKtLambda6(14)
                    composer.updateRememberedValue(remembered)
                }
                val semantics = remembered as Function1<SemanticsPropertyReceiver, Unit>
                // end closes the replace group opened above before the modifier is built, keeping
                // the start and end calls balanced.
                composer.end(false)
                // clearAndSetSemantics drops the semantics of the button's content and keeps only
                // what the remembered lambda sets.
                val modifier = SemanticsModifierKt.clearAndSetSemantics(Modifier, semantics)
                val lambda3: ComposableLambdaImpl = `ComposableSingletons$VideoListItemKt`.lambda_3
                IconButtonKt.IconButton(
                    onShowContextMenu as () -> Unit, modifier, false, null, null, null, lambda3, composer,
                    1572864, 60
                )
            }
            1 -> {
                scope as AnimatedVisibilityScope
                val modifier = PaddingKt.`padding_qDBjuR0$default`(Modifier, 4f, 0.0f, 16f, 0.0f, 10)
                // The captured function is called on every composition of this branch, and its
                // result is cast to Boolean for the first argument. A non-Boolean result throws
                // ClassCastException, and the second argument is null.
                CheckboxKt.Checkbox(
                    onShowContextMenu.invoke() as Boolean, null, modifier, false, null, null, composer, 432
                )
            }
            else -> {
                scope as LazyItemScopeImpl
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = PaddingKt.`padding_VpY3zN4$default`(Modifier, 12f, 0.0f, 2)
                    val cancel: ImageVector = CancelKt.getCancel()
                    val text = StringResources_androidKt.stringResource(R.string.cancel, composer)
                    ButtonKt.OutlinedButtonWithIcon_yrwZFoE(
                        modifier, onShowContextMenu as () -> Unit, cancel, text, 0L, composer, 6
                    )
                }
            }
        }
    }
}
