/*
 * Stand-in for Compose Material's ModalBottomSheetState: whether the sheet shows; hide() hides it.
 */
package androidx.compose.material

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ModalBottomSheetState(initiallyVisible: Boolean = true) {
    var isVisible by mutableStateOf(initiallyVisible)
        private set

    suspend fun hide() {
        isVisible = false
    }
}
