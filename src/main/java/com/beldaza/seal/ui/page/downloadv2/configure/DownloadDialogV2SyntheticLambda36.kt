/*
 * Applies the dialog's current type and config flag to the config, then posts a ViewModel action
 * for the URL. Both values are read from MutableState when invoked. classId 0 fetches metadata for
 * the chosen type, and any other value starts a preset download at once. onConfigUpdate always
 * runs before onActionPost.
 */
package com.beldaza.seal.ui.page.downloadv2.configure

import androidx.compose.runtime.MutableState
import com.beldaza.seal.util.DownloadType
import com.beldaza.seal.util.DownloadUtil.DownloadPreferences

class DownloadDialogV2SyntheticLambda36(
    @JvmField val onConfigUpdate: (Config) -> Unit,
    @JvmField val config: Config,
    @JvmField val onActionPost: (DownloadDialogViewModel.Action) -> Unit,
    @JvmField val url: String,
    @JvmField val preferences: DownloadPreferences,
    @JvmField val configFlagState: MutableState<Boolean>,
    @JvmField val typeState: MutableState<DownloadType>,
    @JvmField val classId: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (classId) {
            0 -> {
                val configFlag = configFlagState.value
                // copy takes the type first and the flag second, by position.
                val updatedConfig = config.copy(typeState.value, configFlag)
                onConfigUpdate(updatedConfig)
                // A Playlist type fetches the playlist. Audio fetches formats with audioOnly true,
                // and any other type fetches formats with audioOnly false.
                if (typeState.value == DownloadType.Playlist) {
                    onActionPost(DownloadDialogViewModel.Action.FetchPlaylist(url, preferences))
                } else {
                    val audioOnly = typeState.value == DownloadType.Audio
                    onActionPost(DownloadDialogViewModel.Action.FetchFormats(url, audioOnly, preferences))
                }
                return Unit
            }

            else -> {
                val configFlag = configFlagState.value
                val updatedConfig = config.copy(typeState.value, configFlag)
                onConfigUpdate(updatedConfig)
                // The preset action takes a list, which here always holds exactly the one captured
                // url.
                val urlList = listOf(url)
                val audioOnly = typeState.value == DownloadType.Audio
                // audioOnly is the first positional argument of copy, so the preset follows the
                // chosen type.
                val presetPreferences = preferences.copy(audioOnly)
                onActionPost(DownloadDialogViewModel.Action.DownloadWithPreset(urlList, presetPreferences))
                return Unit
            }
        }
    }

}
