/*
 * The page's body as SiteLibraryPage hands it over: SiteLibraryPage3 built on the page's own
 * states, then a section of the videos that have a download task or a downloaded file. Also the
 * list card's body and the section card's action buttons, labelled by download state with the
 * page's label lambdas.
 */
package com.beldaza.seal.ui.page.sitelibrary

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.beldaza.seal.database.objects.DownloadedVideoInfo
import com.beldaza.seal.download.DownloaderV2
import com.beldaza.seal.download.Task
import com.beldaza.seal.ui.page.downloadv2.RunningTaskMask
import com.beldaza.seal.ui.page.downloadv2.configure.DownloadDialogViewModel
import kotlinx.coroutines.CoroutineScope

private val labels = ComposableSingletons.SiteLibraryPageKt

@Composable
fun siteLibraryContent(
    parentCategories: List<SiteCategory>,
    activeParentId: Int?,
    filteredVideos: List<SiteVideo>,
    taskStateMap: SnapshotStateMap<Task, Task.State>,
    downloadHistoryState: MutableState<List<DownloadedVideoInfo>>,
    downloader: DownloaderV2,
    context: Context,
    dialogViewModel: DownloadDialogViewModel,
    searchTextState: MutableState<String>,
    selectedCategoryState: MutableState<Int?>,
    childrenByParent: Map<Int, List<SiteCategory>>,
    isLoadingState: MutableState<Boolean>,
    errorMessageState: MutableState<String?>,
    scope: CoroutineScope,
    videosState: MutableState<List<SiteVideo>>,
    categoriesState: MutableState<List<SiteCategory>>,
    fetchingVideoUrlState: MutableState<String?>,
) {
    SiteLibraryPage3(
        parentCategories, activeParentId, filteredVideos, taskStateMap, downloadHistoryState, downloader, context,
        dialogViewModel, searchTextState, selectedCategoryState, childrenByParent, isLoadingState, errorMessageState,
        scope, videosState, categoriesState, fetchingVideoUrlState,
    ).invoke(currentComposer, 0)

    val sectionFetchingUrl = remember { mutableStateOf("") }
    val started =
        videosState.value.filter { video ->
            taskStateMap.keys.any { it.url == video.youtubeUrl } ||
                downloadHistoryState.value.any { it.videoUrl == video.youtubeUrl }
        }
    if (started.isNotEmpty()) {
        SiteLibrarySection(
            "التنزيلات", started, taskStateMap, downloader, context, dialogViewModel, downloadHistoryState,
            categoriesState, sectionFetchingUrl,
        )
    }
}

/**
 * The list card's body: thumbnail (masked with the progress while running), title, the video's
 * categories (tapping them calls onCategoryClick), the status text, and the play, download and
 * format buttons, whose labels follow the task's state and the history.
 */
@Composable
internal fun siteVideoCardContent(
    video: SiteVideo,
    onLongClick: () -> Unit,
    videoCategories: List<SiteCategory>,
    statusText: String,
    taskState: Task.DownloadState,
    onCategoryClick: () -> Unit,
    isDownloaded: Boolean,
    onClick: () -> Unit,
    progress: Double?,
    onDownloadClick: () -> Unit,
) {
    Box(Modifier.fillMaxWidth().height(160.dp)) {
        AsyncImage(model = video.thumbnailUrl, contentDescription = null, contentScale = ContentScale.Crop)
        if (progress != null) RunningTaskMask(progress = progress.toFloat(), isPasted = false)
    }
    Text(video.title, style = MaterialTheme.typography.titleMedium)
    Row(Modifier.clickable(onClick = onCategoryClick), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        videoCategories.forEach { categoryLabel(it) }
    }
    if (statusText.isNotEmpty()) Text(statusText, style = MaterialTheme.typography.labelSmall)
    val (playLabel, downloadLabel) =
        when {
            taskState is Task.DownloadState.Completed -> labels.lambda_15 to labels.lambda_16
            isDownloaded -> labels.lambda_12 to labels.lambda_11
            taskState is Task.DownloadState.Idle -> labels.lambda_10 to labels.lambda_14
            else -> labels.lambda_13 to labels.lambda_14
        }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = onClick) { playLabel(this, currentComposer, 0) }
        Button(onClick = onDownloadClick, enabled = taskState !is Task.DownloadState.Completed) {
            downloadLabel(this, currentComposer, 0)
        }
        Button(onClick = onLongClick) { Text("اختيار الصيغة") }
    }
}

/**
 * The section card's buttons: one labelled by the download state (retry after an error, stop
 * while fetching or running, resume when ready, else download or play the file), the browser,
 * and delete when there is a local file.
 */
@Composable
internal fun ActionButtonsRow(
    downloadState: Task.DownloadState?,
    videoPath: String?,
    onDownload: () -> Unit,
    onDelete: () -> Unit,
    onPauseResume: () -> Unit,
    onOpenInBrowser: () -> Unit,
) {
    val (label, action) =
        when (downloadState) {
            is Task.DownloadState.Error -> labels.lambda_5 to onDownload
            is Task.DownloadState.Running -> labels.lambda_7 to onPauseResume
            is Task.DownloadState.FetchingInfo -> labels.lambda_8 to onPauseResume
            is Task.DownloadState.ReadyWithInfo -> labels.lambda_9 to onPauseResume
            else -> (if (videoPath != null) labels.lambda_6 else labels.lambda_14) to onDownload
        }
    Row(Modifier.padding(horizontal = 10.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = action) { label(this, currentComposer, 0) }
        Button(onClick = onOpenInBrowser) { Text("فتح في المتصفح") }
        if (videoPath != null) IconButton(onClick = onDelete) { Icon(Icons.Outlined.Delete, contentDescription = "حذف") }
    }
}
