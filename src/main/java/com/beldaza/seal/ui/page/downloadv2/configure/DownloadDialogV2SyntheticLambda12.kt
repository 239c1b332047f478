/*
 * Stores the arguments of one ActionButtons call so the call can be repeated with a composer.
 * Invoking it casts the composer to ComposerImpl and calls ActionButtons again with the stored
 * modifier, options, download type and four actions.
 */
package com.beldaza.seal.ui.page.downloadv2.configure

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import com.beldaza.seal.util.DownloadType

class DownloadDialogV2SyntheticLambda12(
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean,
    @JvmField val downloadType: DownloadType,
    @JvmField val formatSelection: Boolean,
    @JvmField val onCancel: () -> Unit,
    @JvmField val onDownload: () -> Unit,
    @JvmField val onFetchFormats: () -> Unit,
    @JvmField val onRunCommand: () -> Unit,
    @JvmField val changed: Int
) : Function2<Any, Any, Any> {
    override fun invoke(composer: Any, changedArg: Any): Any {
        val composerImpl = composer as ComposerImpl
        // The mask passed on comes only from the stored changed value with bit 0 set, run through
        // updateChangedFlags.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        ActionButtons(
            modifier, enabled, downloadType, formatSelection,
            onCancel, onDownload, onFetchFormats, onRunCommand,
            composerImpl, updateChangedFlags
        )
        return Unit
    }
}
