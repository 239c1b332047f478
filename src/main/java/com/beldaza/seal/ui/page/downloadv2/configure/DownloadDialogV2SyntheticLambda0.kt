/*
 * Hides a modal bottom sheet on the given coroutine scope and then runs a callback. Every classId
 * value takes the same path, so classId changes nothing about the result.
 */
package com.beldaza.seal.ui.page.downloadv2.configure

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DownloadDialogV2SyntheticLambda0(
    @JvmField val scope: CoroutineScope,
    @JvmField val sheetState: ModalBottomSheetState,
    @JvmField val onComplete: () -> Unit,
    @JvmField val classId: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (classId) {
            // FormatPage
            0 -> {
                // invokeOnCompletion runs onComplete once the hide job ends, including when it is
                // cancelled, so the callback is not tied to the animation finishing normally.
                scope.launch { sheetState.hide() }.invokeOnCompletion { onComplete() }
                return Unit
            }
            // FormatPage
            1 -> {
                scope.launch { sheetState.hide() }.invokeOnCompletion { onComplete() }
                return Unit
            }
            // PlaylistSelectionPage back navigation
            else -> {
                scope.launch { sheetState.hide() }.invokeOnCompletion { onComplete() }
                return Unit
            }
        }
    }
}
