/*
 * The download dialog's view model: which sheet is shown, what the user is choosing, and the
 * actions the dialog posts, carried out through the engine and the downloader.
 */
package com.beldaza.seal.ui.page.downloadv2.configure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldaza.seal.database.objects.CommandTemplate
import com.beldaza.seal.download.DownloaderV2
import com.beldaza.seal.download.Task
import com.beldaza.seal.util.DownloadType
import com.beldaza.seal.util.DownloadUtil.DownloadPreferences
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.mapper.VideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps two StateFlows, one for the sheet and one for the selection. postAction routes the
 * dialog's actions to fetching info or to download, which queues tasks on the downloader.
 */
class DownloadDialogViewModel(private val downloader: DownloaderV2) : ViewModel() {
    /**
     * These are the actions the dialog posts through postAction.
     */
    sealed interface Action {
        data class FetchFormats(val url: String, val audioOnly: Boolean, val preferences: DownloadPreferences) : Action

        data class FetchPlaylist(val url: String, val preferences: DownloadPreferences) : Action

        data class DownloadWithPreset(val urlList: List<String>, val preferences: DownloadPreferences) : Action

        data class RunCommand(val url: String, val template: CommandTemplate, val preferences: DownloadPreferences) : Action
    }

    /**
     * This is which sheet the dialog draws.
     */
    sealed interface SheetState {
        data object Hidden : SheetState

        data class Configure(val urlList: List<String>) : SheetState

        data object Loading : SheetState

        data object Downloading : SheetState

        data class Error(val message: String) : SheetState
    }

    /**
     * This is what the user is choosing. FormatSelection makes the dialog show the format page.
     */
    sealed interface SelectionState {
        data object Idle : SelectionState

        /** The engine's info for [url], waiting for the format page's confirmation. */
        data class FormatSelection(val url: String, val info: VideoInfo, val preferences: DownloadPreferences) : SelectionState

        data class Downloading(val urlList: List<String>) : SelectionState
    }

    private val mutableSheetState = MutableStateFlow<SheetState>(SheetState.Hidden)
    val sheetStateFlow: StateFlow<SheetState> = mutableSheetState

    private val mutableSelectionState = MutableStateFlow<SelectionState>(SelectionState.Idle)
    val selectionStateFlow: StateFlow<SelectionState> = mutableSelectionState

    /** The dialog's last choice of type and format selection. */
    var config = Config(DownloadType.Video, false)
    /**
     * Replaced by every showDialog and called by hideDialog.
     */
    private var onDismiss: () -> Unit = {}
    /**
     * Set by showDialog and put before the options of every download until the next showDialog.
     */
    private var playlistOptions = emptyList<String>()

    fun postAction(action: Action) {
        when (action) {
            is Action.FetchFormats -> fetchInfo(action.url) {
                // The action's audioOnly overrides the one in the given preferences.
                val preferences = action.preferences.copy(audioOnly = action.audioOnly)
                mutableSelectionState.value = SelectionState.FormatSelection(action.url, it, preferences)
                // The sheet returns to Configure while the selection holds the info, which makes
                // the dialog show the format page.
                mutableSheetState.value = SheetState.Configure(listOf(action.url))
            }
            is Action.FetchPlaylist -> fetchInfo(action.url) { download(listOf(it.webpageUrl ?: action.url), action.preferences) }
            is Action.DownloadWithPreset -> download(action.urlList, action.preferences)
            is Action.RunCommand -> download(listOf(action.url), action.preferences, commandOptions(action.template.template))
        }
    }

    /**
     * Sets the sheet to Loading, then runs getInfo on the IO dispatcher. Success hands the info to
     * onInfo back in viewModelScope. Failure shows its message, or an empty one.
     */
    private fun fetchInfo(url: String, onInfo: (VideoInfo) -> Unit) {
        mutableSheetState.value = SheetState.Loading
        viewModelScope.launch {
            runCatching { withContext(Dispatchers.IO) { YoutubeDL.getInfo(url) } }
                .onSuccess(onInfo)
                .onFailure { mutableSheetState.value = SheetState.Error(it.message.orEmpty()) }
        }
    }

    /** Queues one task per URL through the downloader, with extra engine [options]. */
    fun download(urlList: List<String>, preferences: DownloadPreferences, options: List<String> = emptyList()) {
        // Every task shares one options list. For example, indices [1, 3] plus --split-chapters
        // give --playlist-items 1,3 --split-chapters.
        val type = Task.TypeInfo.Options(playlistOptions + options)
        urlList.forEach { downloader.enqueue(Task(it, preferences, type = type)) }
        mutableSelectionState.value = SelectionState.Downloading(urlList)
        mutableSheetState.value = SheetState.Downloading
    }

    /** Downloads the selection with the format page's choice. */
    fun download(selection: SelectionState.FormatSelection, format: FormatConfig) =
        download(listOf(selection.url), selection.preferences.copy(formatId = format.formatList.joinToString("+")), format.options())

    /**
     * A negative template leaves the stored template id alone. The type set is Playlist when asked
     * for, else Audio when preferences say audio only, else the last type.
     */
    fun showDialog(url: String, showPlaylistDialog: Boolean, template: Int, playlistIndices: List<Int>?, onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
        if (template >= 0) updateTemplateId(template)
        playlistOptions = playlistIndices?.let { listOf("--playlist-items", it.joinToString(",")) }.orEmpty()
        val audio = DownloadPreferences.createFromPreferences().audioOnly
        config = config.copy(if (showPlaylistDialog) DownloadType.Playlist else if (audio) DownloadType.Audio else config.downloadType)
        // Resetting the selection makes the configure page show first.
        mutableSelectionState.value = SelectionState.Idle
        mutableSheetState.value = SheetState.Configure(listOf(url))
    }

    /** Opens the custom-command dialog for a stream URL. */
    fun openCustomCommand(url: String) {
        // Passes a no-op dismiss and no template. Command is set after showDialog, overriding the
        // type showDialog chose.
        showDialog(url, false, -1, null) {}
        config = config.copy(DownloadType.Command)
    }

    /** Closes the sheet and runs the dismiss callback given to [showDialog]. */
    fun hideDialog() {
        // The sheet is hidden and the selection reset before the callback runs.
        mutableSheetState.value = SheetState.Hidden
        mutableSelectionState.value = SelectionState.Idle
        onDismiss()
    }

    /**
     * Splits a template into arguments: a double- or single-quoted run becomes one argument
     * without its quotes, and anything else splits on whitespace. For example, -f "best video"
     * gives -f and best video.
     */
    private fun commandOptions(template: String) =
        Regex(""""([^"]*)"|'([^']*)'|(\S+)""").findAll(template).map { m -> m.groups.drop(1).firstNotNullOf { it }.value }.toList()
}
