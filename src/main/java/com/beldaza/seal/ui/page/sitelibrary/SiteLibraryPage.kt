/*
 * Loads the site's video catalogue over HTTP and draws a single video as a card. fetchSiteLibrary
 * runs a blocking request on the IO dispatcher and parses the JSON body leniently into SiteVideo
 * and SiteCategory lists, throwing on a failed status or an empty body. SiteVideoCard takes a
 * video plus an optional download state and local path from its caller. From these it derives
 * three display modes: available locally, downloading, or not yet downloaded. Each mode changes
 * which overlays, buttons and progress rows appear and whether the card itself reacts to taps.
 */
package com.beldaza.seal.ui.page.sitelibrary

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.beldaza.seal.download.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * Runs on Dispatchers.IO because execute() blocks the calling thread until the response arrives.
 * Callers get either the fully parsed data or an exception, never a partial result.
 */
private suspend fun fetchSiteLibrary(): SiteLibraryData =
    withContext(Dispatchers.IO) {
        val request =
            Request.Builder()
                .url("https://videos.example/api/app-videos.php")
                .get()
                .build()

        // use closes the response on every path, including the exceptions thrown below. Any status
        // outside the 2xx range becomes an exception carrying the HTTP code.
        siteHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw Exception("خطأ في الاتصال بالموقع: ${response.code}")
            }
            val body =
                response.body?.string() ?: throw Exception("لم تصل بيانات من الموقع")
            val json = JSONObject(body)
            // A missing or non-array videos or categories key is treated as an empty list rather
            // than an error, so a body of {} yields empty data.
            val videosArr = json.optJSONArray("videos") ?: JSONArray()
            val categoriesArr = json.optJSONArray("categories") ?: JSONArray()

            // Accepts both numeric and string ids: 7 and 7.9 become 7, "12" becomes 12, and
            // entries such as "abc", JSON null or nested objects are skipped. A null array gives
            // an empty list.
            fun parseIntArray(arr: JSONArray?): List<Int> {
                arr ?: return emptyList()
                val result = mutableListOf<Int>()
                for (i in 0 until arr.length()) {
                    when (val v = arr.opt(i)) {
                        is Number -> result.add(v.toInt())
                        is String -> v.toIntOrNull()?.let { result.add(it) }
                    }
                }
                return result
            }

            // Entries that are not JSON objects are dropped. Inside an object, a missing id
            // becomes 0 and missing text fields become empty strings, because optInt and optString
            // supply those defaults.
            val videos =
                (0 until videosArr.length()).mapNotNull { i ->
                    val obj = videosArr.optJSONObject(i) ?: return@mapNotNull null
                    SiteVideo(
                        id = obj.optInt("id"),
                        youtubeId = obj.optString("youtubeId"),
                        title = obj.optString("title"),
                        description = obj.optString("description"),
                        thumbnailUrl = obj.optString("thumbnailUrl"),
                        publishedAt = obj.optString("publishedAt"),
                        durationText = obj.optString("durationText"),
                        viewsCount = obj.optString("viewsCount"),
                        categoryIds = parseIntArray(obj.optJSONArray("categoryIds")),
                        youtubeUrl = obj.optString("youtubeUrl"),
                    )
                }

            val categories =
                (0 until categoriesArr.length()).mapNotNull { i ->
                    val obj = categoriesArr.optJSONObject(i) ?: return@mapNotNull null
                    // parentId is null when the key is absent, JSON null or a blank string.
                    // Otherwise it is read with optInt, so 5 or "5" give 5 and a non-numeric value
                    // gives 0.
                    SiteCategory(
                        id = obj.optInt("id"),
                        name = obj.optString("name"),
                        parentId =
                            if (obj.isNull("parentId") || obj.optString("parentId")
                                .isBlank()
                            )
                                null else obj.optInt("parentId"),
                    )
                }

            SiteLibraryData(videos, categories)
        }
    }

@Composable
internal fun SiteVideoCard(
    modifier: Modifier = Modifier,
    video: SiteVideo,
    categories: List<SiteCategory>,
    downloadState: Task.DownloadState? = null,
    videoPath: String? = null,
    fileSizeApprox: Double? = null,
    isFetchingUrl: Boolean = false,
    onPauseResume: () -> Unit = {},
    onOpenInBrowser: () -> Unit = {},
    onClick: () -> Unit,
    onDelete: () -> Unit = {},
) {
    // A video counts as completed either when its task finished or when the caller supplied a
    // local path, so a file found only in history also gets the completed look. In that mode the
    // card is not clickable, shows the delete overlay and hides the action row.
    val isCompleted =
        downloadState is Task.DownloadState.Completed || videoPath != null
    val isRunning = downloadState is Task.DownloadState.Running
    val isIdle =
        downloadState == null || downloadState is Task.DownloadState.Idle ||
            downloadState is Task.DownloadState.ReadyWithInfo
    // animateContentSize smooths the height change when the progress row or the action row appears
    // or disappears as the state moves between modes.
    Column(
        modifier =
            modifier
                .width(220.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .then(
                    if (isCompleted) Modifier
                    else Modifier.clickable(
                        onClick = onClick,
                        role = Role.Button,
                    )
                )
                .animateContentSize(
                    animationSpec =
                        spring(
                            dampingRatio = Spring.DampingRatioNoBouncy,
                            stiffness = Spring.StiffnessMediumLow,
                        ),
                ),
    ) {
        // Children of this box are drawn in order, so later overlays cover earlier ones: the
        // thumbnail, the completed scrim with delete, the running progress mask, and then either
        // the fetching spinner or the central action button.
        Box(
            modifier =
                Modifier.fillMaxWidth()
                    .height(124.dp)
                    .clip(
                        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                    )
                    .background(MaterialTheme.colorScheme.surface),
            contentAlignment = Alignment.Center,
        ) {
            AsyncImage(
                model =
                    ImageRequest.Builder(androidx.compose.ui.platform.LocalContext.current)
                        .data(video.thumbnailUrl)
                        .crossfade(true)
                        .build(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
            if (isCompleted) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.85f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        IconButton(onClick = onDelete) {
                            Icon(
                                Icons.Outlined.Delete,
                                contentDescription = "حذف",
                                tint = Color(0xFFF44336),
                                modifier = Modifier.size(32.dp),
                            )
                        }
                    }
                }
            }

            // Download progress overlay
            if (isRunning) {
                // Running progress is on a 0 to 100 scale and the mask expects a fraction, so 45
                // becomes 0.45.
                val progress =
                    when (downloadState) {
                        is Task.DownloadState.Running ->
                            downloadState.progress / 100f
                        else -> 0f
                    }

                com.beldaza.seal.ui.page.downloadv2.RunningTaskMask(
                    progress = progress,
                    isPasted = true,
                )
            }

            // While a stream URL is being fetched, the central button is replaced by a spinner,
            // which removes that button's tap target until the fetch ends.
            if (isFetchingUrl) {
                Box(
                    modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.size(40.dp),
                        strokeWidth = 3.dp,
                    )
                }
            } else {
                IconButton(
                    onClick = onClick,
                    modifier =
                        Modifier.align(Alignment.Center)
                            .size(40.dp)
                            .clip(RoundedCornerShape(50))
                            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.8f)),
                ) {
                    // The icon is chosen in order: a locally available video shows play, a running
                    // download shows pause, and everything else, including the fetching-info and
                    // ready states, shows download.
                    Icon(
                        when {
                            isCompleted -> Icons.Default.PlayArrow
                            downloadState is Task.DownloadState.Running -> Icons.Default.Pause
                            downloadState is Task.DownloadState.Completed -> Icons.Default.PlayArrow
                            else -> Icons.Default.Download
                        },
                        contentDescription = if (isCompleted) "تحميل" else "تحميل",
                        tint = MaterialTheme.colorScheme.onSurface,
                        modifier = Modifier.size(22.dp),
                    )
                }
            }
        }

        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp)) {
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = video.title,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // The progress row appears while info is being fetched, once it is ready, and during
            // the download. Its pause and start actions both call onPauseResume, which picks the
            // real action from the current task state.
            if (isRunning || downloadState is Task.DownloadState.FetchingInfo || downloadState is Task.DownloadState.ReadyWithInfo) {
                Spacer(Modifier.height(6.dp))
                // Outside Running, the bar shows zero progress and a fixed status text. When the
                // task has no size estimate, fileSizeApprox defaults to 0.0 before formatting.
                val progress =
                    when (downloadState) {
                        is Task.DownloadState.Running -> downloadState.progress / 100f
                        else -> 0f
                    }
                val infoText =
                    when (downloadState) {
                        is Task.DownloadState.Running -> com.beldaza.seal.ui.page.downloadv2.utils.DownloadTaskItemUtils.getRunningText(downloadState)
                        is Task.DownloadState.FetchingInfo -> "جاري جلب المعلومات..."
                        is Task.DownloadState.ReadyWithInfo -> "جاهز"
                        else -> ""
                    }
                com.beldaza.seal.ui.page.downloadv2.RunningDownloadTaskItemBottom(
                    infoText = infoText,
                    downloadState = downloadState,
                    showFileSize = true,
                    fileSizeApprox = com.beldaza.seal.util.toFileSizeText(fileSizeApprox ?: 0.0),
                    isPasted = true,
                    onClick = { },
                    onClickPause = onPauseResume,
                    onClickStart = onPauseResume,
                )
            }

            Spacer(Modifier.height(4.dp))

            val durationText = video.durationText
            // Blank durations, including the empty string the parser produces for a missing field,
            // show neither the text nor its spacer.
            if (durationText.isNotBlank()) {
                Text(
                    text = durationText,
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(Modifier.height(4.dp))
            }
        }

        // Action buttons only while the video is not available locally
        if (!isCompleted) {
            // The download action reuses the card's onClick, so it follows the same cache-or-fetch
            // path as tapping the card.
            ActionButtonsRow(
                downloadState = downloadState,
                videoPath = videoPath,
                onDownload = onClick,
                onDelete = { onDelete() },
            )
        }
    }
}
