/*
 * Shows a right-to-left library of site videos loaded over the network, filtered by a search
 * string and a chosen category, with each card reflecting its download state. SiteLibraryPage
 * loads videos and categories once and splits the categories into top-level parents and a child
 * map keyed by parent id. It hands the filtered list to siteLibraryContent, together with the
 * downloader's task state map and download history. It also watches the download dialog's flows to
 * remember which URL is being downloaded. SiteVideoCard draws one video in a card, showing only
 * the categories it belongs to.
 */
package com.beldaza.seal.ui.page.sitelibrary

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beldaza.seal.download.DownloaderV2
import com.beldaza.seal.download.DownloaderV2Impl
import com.beldaza.seal.download.Task.DownloadState
import com.beldaza.seal.ui.page.downloadv2.configure.DownloadDialogViewModel
import com.beldaza.seal.ui.page.downloadv2.configure.DownloadDialogViewModel.SelectionState
import com.beldaza.seal.ui.page.downloadv2.configure.DownloadDialogViewModel.SheetState
import com.beldaza.seal.util.DatabaseUtil
import okhttp3.OkHttpClient
import org.koin.compose.koinInject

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

    val downloadedVideos by DatabaseUtil.getDownloadHistoryFlow()
        .collectAsStateWithLifecycle(initialValue = emptyList())

    // The injected downloader must be a DownloaderV2Impl or this cast throws during composition;
    // its taskStateMap is passed through unchanged.
    val taskStateMap = (downloader as DownloaderV2Impl).taskStateMap

    var videos by remember { mutableStateOf<List<SiteVideo>>(emptyList()) }
    var categories by remember { mutableStateOf<List<SiteCategory>>(emptyList()) }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }
    var search by remember { mutableStateOf("") }
    var selectedParent by remember { mutableStateOf<Int?>(null) }

    val sheetState by dialogViewModel.sheetStateFlow.collectAsStateWithLifecycle()
    val selectionState by dialogViewModel.selectionStateFlow.collectAsStateWithLifecycle()

    // Holds the first URL of the active download selection, used as the current task key.
    var currentTaskId by remember { mutableStateOf<String?>(null) }

    // Remember the task that is currently being downloaded
    LaunchedEffect(sheetState, selectionState) {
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

    // Clears any old error first; a failure stores the exception message, or the default text when
    // the message is null, and finally ends loading on both paths.
    suspend fun loadData() {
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

    // Keyed on Unit, so the load runs once when the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        loadData()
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
    val parentCategories = remember(selectedParent, categories) {
        selectedParent?.let { pId ->
            categories.firstOrNull { it.id == pId }?.let { parent ->
                if (parent.parentId != null && parent.parentId != 0) parent.parentId else parent.id
            }
        }
    }

    // A blank search matches every video; otherwise the title or description must contain it,
    // ignoring case.
    val filteredVideos = remember(videos, search, selectedParent, childMap) {
        videos.filter { video ->
            val matchesSearch =
                search.isBlank() ||
                    video.title.contains(search, ignoreCase = true) ||
                    video.description.contains(search, ignoreCase = true)
            // With selection 3 and children 7 and 8, a video tagged [8] passes and one tagged [5]
            // fails; a selection with no children checks only its own id.
            val matchesCategory =
                selectedParent == null ||
                    video.categoryIds.any { catId ->
                        val childIds = childMap[selectedParent]?.map { it.id } ?: listOf(selectedParent!!)
                        catId in listOf(selectedParent!!) + childIds
                    }
            matchesSearch && matchesCategory
        }
    }

    // Forces right-to-left layout for everything below, whatever the device locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        siteLibraryContent(
            parents, parentCategories, filteredVideos, taskStateMap, downloadedVideos, downloader,
            context, dialogViewModel, search, selectedParent, childMap, loading, error, coroutineScope,
            videos, categories, currentTaskId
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
