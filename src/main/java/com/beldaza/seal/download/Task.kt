/*
 * One download task: the URL it was queued for, the preferences it runs with and its key, with the
 * state the downloader keeps for it while it moves from fetching info to a finished file.
 */
package com.beldaza.seal.download

import com.beldaza.seal.util.DownloadUtil.DownloadPreferences

data class Task(
    val url: String,
    val preferences: DownloadPreferences,
    val id: String = url,
    val type: TypeInfo = TypeInfo.URL,
) {
    data class State(
        val downloadState: DownloadState,
        val viewState: ViewState = ViewState(),
        val actionOnRestart: RestartableAction = RestartableAction.FetchInfo,
    )

    data class ViewState(
        val url: String = "",
        val title: String = "",
        val uploader: String = "",
        val thumbnailUrl: String? = null,
        val fileSizeApprox: Double = 0.0,
        val extractor: String = "",
    )

    sealed interface DownloadState {
        data object Idle : DownloadState

        data object FetchingInfo : DownloadState

        data object ReadyWithInfo : DownloadState

        /** [progress] runs from 0 to 100. */
        data class Running(val progress: Float, val text: String = "") : DownloadState

        data class Completed(val filePath: String?) : DownloadState

        data class Error(val message: String, val action: RestartableAction) : DownloadState
    }

    sealed interface RestartableAction {
        data object FetchInfo : RestartableAction

        data object Download : RestartableAction
    }

    sealed interface TypeInfo {
        data object URL : TypeInfo

        /** Engine options given after the preferences' ones (a command template, a format choice). */
        data class Options(val options: List<String>) : TypeInfo
    }
}
