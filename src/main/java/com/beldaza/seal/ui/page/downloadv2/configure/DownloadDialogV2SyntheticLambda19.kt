/*
 * Repeats either an Icon or a Label call for one ActionButton with a composer, chosen by classId:
 * 0 gives Icon and any other value gives Label.
 */
package com.beldaza.seal.ui.page.downloadv2.configure

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt

class DownloadDialogV2SyntheticLambda19(
    @JvmField val button: ActionButton,
    @JvmField val changed: Int,
    @JvmField val classId: Int
) : Function2<Any, Any, Any> {
    override fun invoke(composer: Any, changedArg: Any): Any {
        val composerImpl = composer as ComposerImpl
        when (classId) {
            0 -> {
                // Both branches build the same flags from the stored changed value with bit 0 set,
                // so only the drawn composable differs.
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                Icon(button, composerImpl, updateChangedFlags)
                return Unit
            }
            else -> {
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                Label(button, composerImpl, updateChangedFlags)
                return Unit
            }
        }
    }
}
