/*
 * Stores the arguments of one SingleChoiceItem call and repeats it with a composer. Invoking it
 * casts the composer to ComposerImpl and calls SingleChoiceItem with the stored title,
 * description, selection, slot contents, enabled flag and click action.
 */
package com.beldaza.seal.ui.page.downloadv2.configure

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class DownloadDialogV2SyntheticLambda20(
    @JvmField val modifier: Modifier,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val selected: Boolean,
    @JvmField val leadingContent: Function2<Any, Any, Unit>,
    @JvmField val trailingContent: Function2<Any, Any, Unit>,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Function2<Any, Any, Any> {
    override fun invoke(composer: Any, changedArg: Any): Any {
        val composerImpl = composer as ComposerImpl
        // Only changed gets bit 0 and updateChangedFlags; defaults is forwarded unchanged as the
        // last argument.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        SingleChoiceItem(
            modifier, title, description, selected, leadingContent, trailingContent, enabled, onClick,
            composerImpl, updateChangedFlags, defaults
        )
        return Unit
    }
}
