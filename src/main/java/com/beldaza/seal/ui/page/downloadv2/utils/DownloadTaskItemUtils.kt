/*
 * Texts shown on a download task's item.
 */
package com.beldaza.seal.ui.page.downloadv2.utils

import com.beldaza.seal.download.Task
import java.util.Locale

object DownloadTaskItemUtils {
    /** "45.3%", then the engine's status text when it has one. */
    fun getRunningText(state: Task.DownloadState.Running): String =
        String.format(Locale.US, "%.1f%%", state.progress) + state.text.takeIf { it.isNotBlank() }?.let { " · $it" }.orEmpty()
}
