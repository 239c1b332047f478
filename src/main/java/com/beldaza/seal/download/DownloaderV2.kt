/*
 * The downloader as the pages see it: the observed state of every task, queueing, pausing and
 * resuming.
 */
package com.beldaza.seal.download

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.beldaza.seal.ui.page.sitelibrary.SiteLibraryItemViewState

interface DownloaderV2 {
    fun getTaskStateMap(): SnapshotStateMap<Task, Task.State>

    /** Queues one task per item and starts it. */
    fun addToTasks(items: List<SiteLibraryItemViewState>)

    /** Queues [task] and starts it (the download dialog's presets, playlists and commands). */
    fun enqueue(task: Task)

    /** Stops a running task's download, leaving it ready to be queued again. */
    fun pauseAndFileFix(task: Task)

    /** Queues a paused task again; the download resumes from its partial file. */
    fun queuePausedTask(task: Task)
}
