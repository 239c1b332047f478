/*
 * Reads the current value of a selection state and passes it to onSelected when invoked. For
 * classId 0, 1 and 2 the value is cast to DownloadType, and for any other classId it is cast to
 * BackupDestination. The state must hold the type that matches the classId.
 */
package com.beldaza.seal.ui.page.downloadv2.configure

import androidx.compose.runtime.MutableState
import com.beldaza.seal.database.backup.BackupUtil.BackupDestination
import com.beldaza.seal.util.DownloadType

class DownloadDialogV2SyntheticLambda4(
    @JvmField val onSelected: Function1<Any?, Unit>,
    @JvmField val selectionState: MutableState<*>,
    @JvmField val classId: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (classId) {
            0 -> {
                // The value is read at invocation, so the callback gets the selection at that
                // moment.
                val value = selectionState.value as DownloadType
                onSelected(value)
                return Unit
            }
            1 -> {
                val value = selectionState.value as DownloadType
                onSelected(value)
                return Unit
            }
            2 -> {
                val value = selectionState.value as DownloadType
                onSelected(value)
                return Unit
            }
            else -> {
                val value = selectionState.value as BackupDestination
                onSelected(value)
                return Unit
            }
        }
    }
}
