/*
 * Repeats a Custom call with a composer, reusing the stored modifier, selected and enabled flags
 * and click action. The stored changed mask gets bit 0 and is passed through updateChangedFlags.
 */
package com.beldaza.seal.ui.page.downloadv2.configure

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class DownloadDialogV2SyntheticLambda48(
    @JvmField val modifier: Modifier,
    @JvmField val selected: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val changed: Int
) : Function2<Any, Any, Any> {
    override fun invoke(composer: Any, changedArg: Any): Any {
        val composerImpl = composer as ComposerImpl
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        Custom(modifier, selected, enabled, onClick, composerImpl, updateChangedFlags)
        return Unit
    }
}
