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
import android.content.Context
import androidx.compose.material3.Card
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beldaza.seal.download.DownloaderV2
import com.beldaza.seal.download.DownloaderV2Impl
import com.beldaza.seal.download.Task.DownloadState
import com.beldaza.seal.ui.page.downloadv2.configure.DownloadDialogViewModel
import com.beldaza.seal.ui.page.downloadv2.configure.DownloadDialogViewModel.SelectionState
import com.beldaza.seal.ui.page.downloadv2.configure.DownloadDialogViewModel.SheetState
import com.beldaza.seal.util.DatabaseUtil
import com.beldaza.seal.util.PreferenceUtil
import okhttp3.OkHttpClient
import org.koin.compose.koinInject
import androidx.compose.material3.Button
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.beldaza.seal.database.objects.DownloadedVideoInfo
import com.beldaza.seal.ui.page.downloadv2.utils.DownloadTaskItemUtils
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.mapper.VideoInfo

/**
 * Runs on Dispatchers.IO because execute() blocks the calling thread until the response arrives.
 * Callers get either the fully parsed data or an exception, never a partial result.
 */
private suspend fun fetchSiteLibrary(): SiteLibraryData =
    withContext(Dispatchers.IO) {
        val request =
            Request.Builder()
                .url(PreferenceUtil.kv.decodeString(SITE_ADDRESS, "https://videos.example") + "/api/app-videos.php")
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
        // thumbnail, the completed scrim with delete at its top start corner, clear of the centre,
        // the running progress mask, and then either the fetching spinner or the central action
        // button.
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
                    contentAlignment = Alignment.TopStart,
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
                        contentDescription = if (isCompleted) "تشغيل" else "تحميل",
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
                onPauseResume = onPauseResume,
                onOpenInBrowser = onOpenInBrowser,
            )
        }
    }
}

/*
 * Shows a right-to-left library of site videos loaded over the network, filtered by a search
 * string and a chosen category, with each card reflecting its download state. SiteLibraryPage
 * loads videos and categories once and splits the categories into top-level parents and a child
 * map keyed by parent id. It hands the filtered list to siteLibraryContent, together with the
 * downloader's task state map and download history. It also watches the download dialog's flows to
 * remember which URL is being downloaded. SiteVideoCard draws one video in a card, showing only
 * the categories it belongs to.
 */

/**
 * A single top-level client, created once and shared by every caller that refers to it.
 */
val siteHttpClient = OkHttpClient()

@Composable
fun SiteLibraryPage(
    dialogViewModel: DownloadDialogViewModel,
    onNavigateBack: () -> Unit,
    downloader: DownloaderV2 = koinInject(),
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    val downloadedVideosState = remember { DatabaseUtil.getDownloadHistoryFlow() }
        .collectAsStateWithLifecycle(initialValue = emptyList())

    // The injected downloader must be a DownloaderV2Impl or this cast throws during composition;
    // its taskStateMap is passed through unchanged.
    val taskStateMap = (downloader as DownloaderV2Impl).taskStateMap

    val videosState = remember { mutableStateOf<List<SiteVideo>>(emptyList()) }
    val videos by videosState
    val categoriesState = remember { mutableStateOf<List<SiteCategory>>(emptyList()) }
    val categories by categoriesState
    val loadingState = remember { mutableStateOf(true) }
    val errorState = remember { mutableStateOf<String?>(null) }
    val searchState = remember { mutableStateOf("") }
    val search by searchState
    val selectedCategoryState = remember { mutableStateOf<Int?>(null) }
    val selectedCategory by selectedCategoryState

    val sheetStateHolder = dialogViewModel.sheetStateFlow.collectAsStateWithLifecycle()
    val sheetState by sheetStateHolder
    val selectionStateHolder = dialogViewModel.selectionStateFlow.collectAsStateWithLifecycle()
    val selectionState by selectionStateHolder

    // Holds the first URL of the active download selection, used as the current task key.
    val currentTaskIdState = remember { mutableStateOf<String?>(null) }
    var currentTaskId by currentTaskIdState

    // Remember the task that is currently being downloaded
    LaunchedEffect(sheetState, selectionState) {
        clearFetchingUrl(selectionStateHolder, sheetStateHolder, currentTaskIdState)
        val ss = sheetState
        val sel = selectionState
        // Updates only while both the sheet and the selection are in their Downloading states; an
        // empty URL list keeps the previous id.
        if (ss is SheetState.Downloading && sel is SelectionState.Downloading) {
            sel.urlList.firstOrNull()?.let { firstUrl ->
                currentTaskId = firstUrl
            }
        }
    }

    // Keyed on Unit, so the load runs once when the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        launchLoad(this, loadingState, errorState, videosState, categoriesState)
    }

    // A parentId of either null or 0 marks a top-level category.
    val parents = remember(categories) {
        categories.filter { it.parentId == null || it.parentId == 0 }
    }
    // Groups children under their parent's id, so two categories with parentId 3 both land in the
    // list under key 3.
    val childMap = remember(categories) {
        categories
            .filter { it.parentId != null && it.parentId != 0 }
            .groupBy { it.parentId!! }
    }

    // Resolves the selection to its top-level id: a child 7 with parentId 3 gives 3, parent 3
    // gives 3, and an id not in the list gives null.
    val activeParentId = remember(selectedCategory, categories) {
        selectedCategory?.let { selectedId ->
            categories.firstOrNull { it.id == selectedId }?.let { category ->
                if (category.parentId != null && category.parentId != 0) category.parentId else category.id
            }
        }
    }

    // A blank search matches every video; otherwise the title or description must contain it,
    // ignoring case.
    val filteredVideos = remember(videos, search, selectedCategory, childMap) {
        videos.filter { video ->
            val matchesSearch =
                search.isBlank() ||
                    video.title.contains(search, ignoreCase = true) ||
                    video.description.contains(search, ignoreCase = true)
            // With selection 3 and children 7 and 8, a video tagged [8] passes and one tagged [5]
            // fails; a selection with no children checks only its own id.
            val matchesCategory =
                selectedCategory == null ||
                    video.categoryIds.any { catId ->
                        val childIds = childMap[selectedCategory]?.map { it.id } ?: listOf(selectedCategory!!)
                        catId in listOf(selectedCategory!!) + childIds
                    }
            matchesSearch && matchesCategory
        }
    }

    // Forces right-to-left layout for everything below, whatever the device locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        siteLibraryContent(
            parents, activeParentId, filteredVideos, taskStateMap, downloadedVideosState, downloader,
            context, dialogViewModel, searchState, selectedCategoryState, childMap, loadingState, errorState, coroutineScope,
            videosState, categoriesState, currentTaskIdState
        )
    }
}

@Composable
private fun SiteVideoCard(
    video: SiteVideo,
    categories: List<SiteCategory>,
    taskState: DownloadState,
    statusText: String,
    progress: Double?,
    isDownloaded: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onDownloadClick: () -> Unit,
    onCategoryClick: () -> Unit,
) {
    // Keeps only the categories whose id appears in this video's categoryIds.
    val videoCategories = categories.filter { it.id in video.categoryIds }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        content = {
            siteVideoCardContent(video, onLongClick, videoCategories, statusText, taskState, onCategoryClick, isDownloaded, onClick, progress, onDownloadClick)
        },
    )
}

// The page's load, on the page's states.
// Clears any old error first; a failure stores the exception message, or the default text when
// the message is null, and finally ends loading on both paths.
suspend fun loadData(
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    videosState: MutableState<List<SiteVideo>>,
    categoriesState: MutableState<List<SiteCategory>>,
) {
    var loading by isLoading
    var error by errorMessage
    var videos by videosState
    var categories by categoriesState
    loading = true
    error = null
    try {
        val result = fetchSiteLibrary()
        videos = result.videos
        categories = result.categories
    } catch (e: Exception) {
        error = e.message ?: "حدث خطأ أثناء تحميل المكتبة"
    } finally {
        loading = false
    }
}

/** The site's catalogue and, through the download engine, a video's info. */
object SiteLibraryService {
    suspend fun fetchVideos(): List<SiteVideo> = fetchSiteLibrary().videos

    suspend fun fetchCategories(): List<SiteCategory> = fetchSiteLibrary().categories

    suspend fun fetchVideoInfo(url: String): VideoInfo = withContext(Dispatchers.IO) { YoutubeDL.getInfo(url) }
}

/**
 * One video of the list: its card (thumbnail, title, categories, the state of its download task
 * or of the history) with a spinner while its info is fetched, then the audio, info and Telegram
 * buttons. Every button hands the video to the page's callback.
 */
@Composable
fun SiteLibraryVideoRow(
    video: SiteVideo,
    categories: List<SiteCategory>,
    taskStates: SnapshotStateMap<Task, Task.State>,
    downloadHistory: List<DownloadedVideoInfo>,
    fetchingVideoUrl: String?,
    onDownload: (SiteVideo) -> Unit,
    onDownloadAudio: (SiteVideo) -> Unit,
    onOpenTelegramGroup: (SiteVideo) -> Unit,
    onOpenTelegramChannel: (SiteVideo) -> Unit,
    onPlayerClicked: (SiteVideo) -> Unit,
    onFetchInfoClick: (SiteVideo) -> Unit,
    onCategoryClick: (SiteCategory) -> Unit,
    onChooseFormat: (SiteVideo) -> Unit,
) {
    val state = taskStates.entries.firstOrNull { it.key.url == video.url }?.value?.downloadState ?: DownloadState.Idle
    val statusText =
        when (state) {
            is DownloadState.Running -> DownloadTaskItemUtils.getRunningText(state)
            is DownloadState.FetchingInfo -> "جاري جلب المعلومات..."
            is DownloadState.ReadyWithInfo -> "جاهز"
            is DownloadState.Error -> state.message
            else -> ""
        }
    SiteVideoCard(
        video = video,
        categories = categories,
        taskState = state,
        statusText = statusText,
        progress = (state as? DownloadState.Running)?.progress?.div(100.0),
        isDownloaded = state is DownloadState.Completed || downloadHistory.any { it.videoUrl == video.url },
        onClick = { onPlayerClicked(video) },
        onLongClick = { onChooseFormat(video) },
        onDownloadClick = { onDownload(video) },
        onCategoryClick = { categories.firstOrNull { it.id in video.categoryIds }?.let(onCategoryClick) },
    )
    if (fetchingVideoUrl == video.url) CircularProgressIndicator()
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = { onDownloadAudio(video) }) { Text("تنزيل الصوت") }
        Button(onClick = { onFetchInfoClick(video) }) { Text("معلومات الفيديو") }
        Button(onClick = { onOpenTelegramGroup(video) }) { Text("مجموعة تيليجرام") }
        Button(onClick = { onOpenTelegramChannel(video) }) { Text("قناة تيليجرام") }
    }
}
