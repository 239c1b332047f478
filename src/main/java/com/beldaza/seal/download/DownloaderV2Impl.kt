/*
 * The downloader: runs each task through the engine on a scope of its own (info first, then the
 * download with its progress), keeps every task's state in an observed map, and saves each
 * finished download in the history.
 */
package com.beldaza.seal.download

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.beldaza.seal.App
import com.beldaza.seal.database.objects.DownloadedVideoInfo
import com.beldaza.seal.download.Task.DownloadState
import com.beldaza.seal.ui.page.sitelibrary.SiteLibraryItemViewState
import com.beldaza.seal.util.DatabaseUtil
import com.beldaza.seal.util.DownloadUtil.DownloadPreferences
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLRequest
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * downloadDir is invoked for each request, not once. The default therefore reads App.context,
 * which App.onCreate sets, only when a download starts.
 */
class DownloaderV2Impl(private val downloadDir: () -> File = { File(App.context.filesDir, "downloads") }) : DownloaderV2 {
    // A snapshot map, so Compose readers of a task's state recompose when run writes a new State
    // from an IO thread.
    @JvmField
    val taskStateMap = SnapshotStateMap<Task, Task.State>()
    // With SupervisorJob, one task's failure doesn't cancel the scope or its other tasks. IO fits
    // because getInfo and execute block their thread.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun getTaskStateMap(): SnapshotStateMap<Task, Task.State> = taskStateMap

    override fun addToTasks(items: List<SiteLibraryItemViewState>) =
        items.forEach {
            // Preferences are read at queue time, so later preference changes don't affect a
            // queued task. The item's title and thumbnail prefill the view, and run keeps them
            // over the engine's.
            val task = Task(it.resolvedTaskUrl, DownloadPreferences.createFromPreferences(), it.taskId)
            start(task, Task.State(DownloadState.FetchingInfo, Task.ViewState(task.url, it.video.title, thumbnailUrl = it.video.thumbnailUrl)))
        }

    // The view starts with only the URL, so run fills the title from the fetched info, or falls
    // back to the URL.
    override fun enqueue(task: Task) = start(task, Task.State(DownloadState.FetchingInfo, Task.ViewState(task.url)))

    override fun pauseAndFileFix(task: Task) {
        // The running execute call then ends in run's CanceledException branch, which is what
        // leaves the task ReadyWithInfo for queuePausedTask.
        YoutubeDL.destroyProcessById(task.id)
    }

    override fun queuePausedTask(task: Task) {
        // A task with no entry in the map is ignored.
        val state = taskStateMap[task] ?: return
        // Because the state is not FetchingInfo, run skips the info fetch and goes straight to the
        // download, with --continue added.
        start(task, state.copy(downloadState = DownloadState.Running(0f)), resume = true)
    }

    private fun start(task: Task, state: Task.State, resume: Boolean = false) {
        // The entry is written before the launch, so getValue in run always finds it.
        taskStateMap[task] = state
        scope.launch { run(task, resume) }
    }

    private suspend fun run(task: Task, resume: Boolean) {
        var state = taskStateMap.getValue(task)
        try {
            // Only a fresh task fetches info. Tasks resumed through queuePausedTask keep the view
            // they already have.
            if (state.downloadState == DownloadState.FetchingInfo) {
                val info = YoutubeDL.getInfo(task.url)
                val view = state.viewState
                // A title already set wins, then the info title, then the URL. The size is the
                // approximate size, else the exact filesize, else 0.0. Setting the restart action
                // to Download makes any later error offer a download retry.
                state = Task.State(
                    DownloadState.ReadyWithInfo,
                    view.copy(
                        title = view.title.ifEmpty { info.title ?: task.url }, uploader = info.uploader.orEmpty(),
                        thumbnailUrl = info.thumbnail ?: view.thumbnailUrl,
                        fileSizeApprox = info.fileSizeApprox ?: info.filesize?.toDouble() ?: 0.0,
                        extractor = info.extractorKey.orEmpty(),
                    ),
                    Task.RestartableAction.Download,
                )
                taskStateMap[task] = state
            }
            // Running(0f) is set before execute starts, so the page shows the task as running
            // before the first progress callback arrives.
            taskStateMap[task] = state.copy(downloadState = DownloadState.Running(0f))
            // Each progress callback copies the post-info state, so the view and restart action
            // are kept while progress (0 to 100) and the output line change.
            val response = YoutubeDL.execute(request(task, resume), task.id) { progress, _, line ->
                taskStateMap[task] = state.copy(downloadState = DownloadState.Running(progress, line))
            }
            // --print after_move:filepath writes the final file's path as the last line
            val path = response.out.lines().lastOrNull { it.isNotBlank() }?.takeIf { File(it).exists() }
            // With output ending "…\n/x/a.mp4\n", the last non-blank line is the path. If that
            // file doesn't exist, the task still completes, with a null path.
            taskStateMap[task] = state.copy(downloadState = DownloadState.Completed(path))
            val view = state.viewState
            // Only downloads with an existing file are saved in the history; the row uses id 0 so
            // the database assigns its id.
            if (path != null) {
                DatabaseUtil.insertInfo(
                    DownloadedVideoInfo(0, view.title, view.uploader, task.url, view.thumbnailUrl.orEmpty(), path, view.extractor),
                )
            }
        } catch (e: YoutubeDL.CanceledException) {
            // After a pause, the task keeps its view and restart action and becomes ReadyWithInfo.
            taskStateMap[task] = state.copy(downloadState = DownloadState.ReadyWithInfo)
        } catch (e: Exception) {
            // The action comes from the state at the moment of failure: a getInfo failure on a
            // fresh task carries FetchInfo, and any failure after info carries Download.
            taskStateMap[task] = state.copy(downloadState = DownloadState.Error(e.message.orEmpty(), state.actionOnRestart))
        }
    }

    private fun request(task: Task, resume: Boolean): YoutubeDLRequest {
        // The file is named from the title and extension inside the download directory. --progress
        // makes the engine emit progress lines for the callback.
        val request = YoutubeDLRequest(task.url).addOption("-P", downloadDir().path).addOption("-o", "%(title)s.%(ext)s")
            .addOption("--print", "after_move:filepath").addOption("--progress")
        // --continue lets the engine pick up a partial file left by a pause.
        if (resume) request.addOption("--continue")
        val preferences = task.preferences
        // An empty format id leaves the format choice to the engine.
        if (preferences.formatId.isNotEmpty()) request.addOption("-f", preferences.formatId)
        // -x extracts the audio, converted to mp3.
        if (preferences.audioOnly) request.addOption("-x").addOption("--audio-format", "mp3")
        if (preferences.downloadSubtitle) request.addOption("--write-subs")
        if (preferences.createThumbnail) request.addOption("--write-thumbnail")
        (task.type as? Task.TypeInfo.Options)?.options?.forEach { request.addOption(it) }
        return request
    }
}
