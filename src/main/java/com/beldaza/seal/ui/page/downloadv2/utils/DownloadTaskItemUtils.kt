/*
 * Texts shown on a download task's item.
 */
package com.beldaza.seal.ui.page.downloadv2.utils

import com.beldaza.seal.download.Task
import java.util.Locale

object DownloadTaskItemUtils {
    /** The engine's status line, or the progress ("45.3%") while there is none. */
    fun getRunningText(state: Task.DownloadState.Running): String =
        state.text.ifBlank { String.format(Locale.US, "%.1f%%", state.progress) }
}
