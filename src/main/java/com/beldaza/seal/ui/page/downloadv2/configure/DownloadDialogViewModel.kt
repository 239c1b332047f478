/*
 * The download dialog's view model: which sheet is shown, what the user is choosing, and the
 * actions the dialog posts, carried out through the engine and the downloader.
 */
package com.beldaza.seal.ui.page.downloadv2.configure

import androidx.lifecycle.ViewModel
import com.beldaza.seal.database.objects.CommandTemplate
import com.beldaza.seal.download.DownloaderV2
import com.beldaza.seal.util.DownloadUtil.DownloadPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DownloadDialogViewModel(private val downloader: DownloaderV2) : ViewModel() {
    sealed interface Action {
        data class FetchFormats(val url: String, val audioOnly: Boolean, val preferences: DownloadPreferences) : Action

        data class FetchPlaylist(val url: String, val preferences: DownloadPreferences) : Action

        data class DownloadWithPreset(val urlList: List<String>, val preferences: DownloadPreferences) : Action

        data class RunCommand(val url: String, val template: CommandTemplate, val preferences: DownloadPreferences) : Action
    }

    sealed interface SheetState {
        data object Hidden : SheetState

        data class Configure(val urlList: List<String>) : SheetState

        data object Loading : SheetState

        data object Downloading : SheetState

        data class Error(val message: String) : SheetState
    }

    sealed interface SelectionState {
        data object Idle : SelectionState

        data class Downloading(val urlList: List<String>) : SelectionState
    }

    private val mutableSheetState = MutableStateFlow<SheetState>(SheetState.Hidden)
    val sheetStateFlow: StateFlow<SheetState> = mutableSheetState

    private val mutableSelectionState = MutableStateFlow<SelectionState>(SelectionState.Idle)
    val selectionStateFlow: StateFlow<SelectionState> = mutableSelectionState

    fun postAction(action: Action): Unit = TODO("issue 5")

    fun showDialog(url: String, showPlaylistDialog: Boolean, template: Int, playlistIndices: List<Int>?, onDismiss: () -> Unit): Unit =
        TODO("issue 5")

    /** Opens the custom-command dialog for a stream URL. */
    fun openCustomCommand(url: String): Unit = TODO("issue 5")
}
