/*
 * Renders one titled, horizontally scrolling row of site videos and connects each card to the
 * shared download machinery. For every video it finds the matching download task by URL in the
 * observed task map. It then works out whether a playable local file exists, from either the
 * finished task or the download history, and passes all of this to SiteVideoCard. A tap on a card
 * either reuses a cached stream URL or fetches one in the dialog view model's scope. While that
 * request runs, the fetching-URL state shows a spinner on exactly that card.
 */
package com.beldaza.seal.ui.page.sitelibrary

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.beldaza.seal.R
import com.beldaza.seal.database.objects.DownloadedVideoInfo
import com.beldaza.seal.download.DownloaderV2
import com.beldaza.seal.download.Task
import com.beldaza.seal.ui.page.downloadv2.configure.DownloadDialogViewModel
import java.io.File
import kotlinx.coroutines.launch

@Composable
internal fun SiteLibrarySection(
    sectionName: String,
    items: List<SiteVideo>,
    taskStateMap: SnapshotStateMap<Task, Task.State>,
    downloader: DownloaderV2,
    context: Context,
    dialogViewModel: DownloadDialogViewModel,
    downloadHistoryDelegate: MutableState<List<DownloadedVideoInfo>>,
    categoriesDelegate: MutableState<List<SiteCategory>>,
    fetchingVideoUrlDelegate: MutableState<String>,
) {
    Column(modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
        Text(
            text = sectionName,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.primary,
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The task, its state and its view state are matched to a video only by URL equality,
            // with one scan of the map per lookup. If several tasks share the URL, the first one
            // in iteration order wins.
            items(items) { video ->
                val state =
                    taskStateMap.entries.firstOrNull { it.key.url == video.youtubeUrl }?.value?.downloadState
                val viewState =
                    taskStateMap.entries.firstOrNull { it.key.url == video.youtubeUrl }?.value?.viewState
                val taskKey = taskStateMap.keys.firstOrNull { it.url == video.youtubeUrl }

                val completedPath = (state as? Task.DownloadState.Completed)?.filePath

                // Existing local file: the finished task's output or a matching history entry
                val videoLocalPath =
                    when {
                        // A finished task's path is used only if the file is still on disk. A
                        // completed task whose file was removed yields null and does not fall back
                        // to the history.
                        state is Task.DownloadState.Completed -> {
                            completedPath?.takeIf { File(it).exists() }
                        }
                        else -> {
                            // For any other state, history is matched by URL or by identical
                            // title. A video downloaded under a different URL still counts as
                            // local when its title matches.
                            downloadHistoryDelegate.value
                                .firstOrNull {
                                    it.videoUrl == video.youtubeUrl ||
                                        it.videoTitle == video.title
                                }
                                ?.videoPath
                                ?.takeIf { File(it).exists() }
                        }
                    }

                SiteVideoCard(
                    video = video,
                    categories = categoriesDelegate.value,
                    downloadState = state,
                    videoPath = videoLocalPath,
                    fileSizeApprox = viewState?.fileSizeApprox,
                    isFetchingUrl = fetchingVideoUrlDelegate.value == video.youtubeUrl,
                    onPauseResume = {
                        taskKey?.let { task ->
                            val currentState = downloader.getTaskStateMap()[task]?.downloadState
                            // The state is read again from the downloader at tap time, not taken
                            // from the value captured when this card was composed. Running pauses,
                            // ReadyWithInfo is queued again, and any other state, or a card with
                            // no task, ignores the tap.
                            if (currentState is Task.DownloadState.Running) {
                                downloader.pauseAndFileFix(task)
                            } else if (currentState is Task.DownloadState.ReadyWithInfo) {
                                downloader.queuePausedTask(task)
                            }
                        }
                    },
                    onOpenInBrowser = {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(video.youtubeUrl)))
                    },
                    onClick = {
                        val cached = VideoUrlCache.get(video.youtubeUrl)
                        if (cached != null) {
                            dialogViewModel.openCustomCommand(cached)
                        } else {
                            // Marking this URL makes only the card whose youtubeUrl matches show
                            // its spinner.
                            fetchingVideoUrlDelegate.value = video.youtubeUrl

                            dialogViewModel.viewModelScope.launch {
                                val stream =
                                    fetchYouTubeVideoUrl(context, video.youtubeUrl)
                                // The marker is cleared before the result is inspected, so the
                                // spinner stops on both success and failure. A failure shows a
                                // toast with the exception message appended.
                                fetchingVideoUrlDelegate.value = ""
                                stream.onSuccess {
                                    dialogViewModel.openCustomCommand(it)
                                }.onFailure { error ->
                                    context.shortToast(
                                        context.getString(R.string.download_error_msg) + ": " + error.message
                                    )
                                }
                            }
                        }
                    },
                    onDelete = { videoLocalPath?.let { File(it).delete() } },
                )
            }
        }
    }
}
