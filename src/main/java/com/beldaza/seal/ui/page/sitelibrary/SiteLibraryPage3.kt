/*
 * Renders a site video library screen with a search field, one or two rows of category filter
 * chips, and then one of three states: a loading spinner, an error with a retry button, or a count
 * followed by a lazy list of video rows. All data arrives through constructor parameters. The
 * screen reads the shared MutableState holders and writes back to them: search text, selected
 * category, loading flag, error, videos, categories and the URL being fetched. Derived values such
 * as activeParentId and filteredVideos are computed by whoever builds this object. Row callbacks
 * queue download tasks with the downloader, open the configure dialog for audio, launch external
 * targets or the media player, or fetch video info in the background for logging.
 */
package com.beldaza.seal.ui.page.sitelibrary

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beldaza.seal.database.objects.DownloadedVideoInfo
import com.beldaza.seal.download.DownloaderV2
import com.beldaza.seal.download.Task
import com.beldaza.seal.ui.page.downloadv2.configure.DownloadDialogViewModel
import com.beldaza.seal.util.PreferenceUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString

/**
 * Holds every input the screen needs as constructor properties and serves as the composable entry
 * point by implementing the two-argument function the Compose runtime calls with a Composer and
 * change flags. activeParentId, filteredVideos, parentCategories and childrenByParent are plain
 * values fixed at construction, so a different selection or search result needs a new instance.
 * The MutableState fields are read during composition and cause recomposition when written.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SiteLibraryPage3(
    val parentCategories: List<SiteCategory>,
    val activeParentId: Int?,
    val filteredVideos: List<SiteVideo>,
    val taskStateMap: SnapshotStateMap<Task, Task.State>,
    val downloadHistoryState: MutableState<List<DownloadedVideoInfo>>,
    val downloader: DownloaderV2,
    val context: Context,
    val dialogViewModel: DownloadDialogViewModel,
    val searchTextState: MutableState<String>,
    val selectedCategoryState: MutableState<Int?>,
    val childrenByParent: Map<Int, List<SiteCategory>>,
    val isLoadingState: MutableState<Boolean>,
    val errorMessageState: MutableState<String?>,
    val scope: CoroutineScope,
    val videosState: MutableState<List<SiteVideo>>,
    val categoriesState: MutableState<List<SiteCategory>>,
    val fetchingVideoUrlState: MutableState<String?>,
) : Function2<Composer, Int, Unit> {
    /**
     * Runtime entry point: either skips the whole group or hands the same composer and flags to
     * content.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the low two bits of the change flags equal 2, no input changed; if the composer
        // also allows skipping, the previously emitted UI is kept and the body does not run.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // A composable lambda compiles to a (Composer, Int) -> Unit function
        @Suppress("UNCHECKED_CAST")
        content()
    }

    /**
     * Lays the screen out top to bottom in one column. The loading flag is checked before the
     * error message, so an error that is set while loading stays hidden until loading is cleared.
     */
    private val content: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxSize()) {
            // Top App Bar at the top of the screen
            TopAppBar(title = { ComposableSingletons.SiteLibraryPageKt.lambda_1(currentComposer, 0) })

            // Search bar below the app bar
            val searchInput by searchTextState
            // Every keystroke writes searchTextState directly and the field displays whatever that
            // state holds. Any narrowing of the video list by this text happens outside this
            // class, through filteredVideos.
            OutlinedTextField(
                value = searchInput,
                onValueChange = { searchTextState.value = it },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                placeholder = { ComposableSingletons.SiteLibraryPageKt.lambda_2(currentComposer, 0) },
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
            )

            // Show a single row of category chips (parents first). If a parent is selected and has children,
            // show a second row with 'All' for that parent followed by its subcategories.
            if (parentCategories.isNotEmpty()) {
                // The first row starts with an all-videos chip that clears the selection, followed
                // by one chip per parent, and scrolls horizontally instead of wrapping. Parent
                // highlighting uses activeParentId rather than the raw selection. Example: with
                // activeParentId 5, tapping parent 5 sets the selection to null, and tapping
                // parent 7 sets it to 7.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState())
                            .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // 'All' chip
                    FilterChip(
                        selected = selectedCategoryState.value == null,
                        onClick = { selectedCategoryState.value = null },
                        label = { ComposableSingletons.SiteLibraryPageKt.lambda_3(currentComposer, 0) },
                    )

                    // parent chips
                    parentCategories.forEach { p ->
                        FilterChip(
                            selected = activeParentId == p.id,
                            onClick = {
                                // toggle the parent category selection
                                selectedCategoryState.value = if (activeParentId == p.id) null else p.id
                            },
                            label = { Text(p.name) },
                        )
                    }
                }

                // A null activeParentId and a parent with no entry in childrenByParent both give
                // an empty list, and an empty list hides the second row entirely.
                val activeSubs = activeParentId?.let { pid -> childrenByParent[pid].orEmpty() }.orEmpty()
                if (activeSubs.isNotEmpty()) {
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .horizontalScroll(rememberScrollState())
                                .padding(horizontal = 12.dp, vertical = 2.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Sets the selection back to the parent id. It is highlighted only while
                        // the selection equals that id exactly, not while one of its subcategories
                        // is chosen.
                        FilterChip(
                            selected = selectedCategoryState.value == activeParentId,
                            onClick = { selectedCategoryState.value = activeParentId },
                            label = { ComposableSingletons.SiteLibraryPageKt.lambda_4(currentComposer, 0) },
                        )
                        // Example with parent 5 active and subcategory 12: tapping 12 while the
                        // selection is 5 sets it to 12, and tapping 12 again sets it back to 5.
                        // The selection returns to the parent, not to null, so the parent stays
                        // active.
                        activeSubs.forEach { s ->
                            FilterChip(
                                selected = selectedCategoryState.value == s.id,
                                onClick = {
                                    // toggle the subcategory, falling back to its parent
                                    selectedCategoryState.value =
                                        if (selectedCategoryState.value == s.id) activeParentId else s.id
                                },
                                label = { Text(s.name) },
                            )
                        }
                    }
                }
            }

            // While loading is true, only the centered spinner and message are composed below the
            // chips, and the list is not built at all.
            if (isLoadingState.value) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CircularProgressIndicator()
                        Spacer(modifier = Modifier.height(12.dp))
                        Text("جارٍ تحميل فيديوهات المكتبة...")
                    }
                }
            } else if (errorMessageState.value != null) {
                // Reached only when not loading and errorMessageState holds a message; it shows
                // that message in the theme's error color above a retry button.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        modifier = Modifier.padding(24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = errorMessageState.value ?: "",
                            color = MaterialTheme.colorScheme.error,
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // The click lambda is remembered per scope, so the same instance is reused
                        // across recompositions while scope stays the same.
                        Button(
                            content = { Text("إعادة المحاولة") },
                            onClick =
                                remember(scope) {
                                    {
                                        // Retry runs in the supplied scope and reloads videos
                                        // first and categories second. The old error is cleared up
                                        // front, so a new failure replaces it rather than adding
                                        // to it.
                                        scope.launch {
                                            // Because loading is checked first during composition,
                                            // setting it to true switches the screen to the
                                            // spinner at once, even before the error is cleared on
                                            // the next line.
                                            isLoadingState.value = true
                                            errorMessageState.value = null
                                            try {
                                                // If fetchVideos throws, categories are not fetched
                                                // and categoriesState keeps its previous value. If
                                                // only fetchCategories throws, the newly fetched
                                                // videos are already stored in videosState.
                                                val fetchedVideos = SiteLibraryService.fetchVideos()
                                                videosState.value = fetchedVideos
                                                val fetchedCategories = SiteLibraryService.fetchCategories()
                                                categoriesState.value = fetchedCategories
                                            } catch (e: CancellationException) {
                                                // Cancellation is rethrown, so the coroutine ends as
                                                // cancelled instead of showing the cancellation as
                                                // an error message. The finally block still runs.
                                                throw e
                                            } catch (e: Exception) {
                                                // An exception with a null message shows the
                                                // same fallback text as the first load.
                                                errorMessageState.value = e.message ?: "حدث خطأ أثناء تحميل المكتبة"
                                            } finally {
                                                // Runs on success, failure and cancellation alike,
                                                // so the spinner is always cleared when this
                                                // coroutine ends.
                                                isLoadingState.value = false
                                            }
                                        }
                                    }
                                },
                        )
                    }
                }
            } else {
                // The count comes from filteredVideos as passed in, not from videosState, so it
                // reflects the filtered list.
                Text(
                    text = "عدد الفيديوهات: ${filteredVideos.size}",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.bodyMedium,
                )

                val vpContentPadding = PaddingValues(start = 10.dp, top = 4.dp, end = 10.dp, bottom = 20.dp)
                val vpVerticalArrangement = Arrangement.spacedBy(10.dp)

                // Only visible rows are composed. Since items is given no key, rows are identified
                // by position, and a change to filteredVideos reuses per-row state by index.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = vpContentPadding,
                    verticalArrangement = vpVerticalArrangement,
                ) {
                    // Each row receives the current categories, the live task-state map, the
                    // download history and the URL being fetched, so it can show its own state.
                    // The video download callback uses url, or original_url when url is blank, and
                    // falls back to an empty string if both are missing. It derives the task id
                    // from that URL and the video id via taskKeyFor, queues one
                    // SiteLibraryItemViewState with the downloader, and shows a toast.
                    items(filteredVideos) { video ->
                        SiteLibraryVideoRow(
                            video = video,
                            categories = categoriesState.value,
                            taskStates = taskStateMap,
                            downloadHistory = downloadHistoryState.value,
                            fetchingVideoUrl = fetchingVideoUrlState.value,
                            onDownload = { selectedVideo ->
                                logcat {
                                    "SiteLibraryPage3: onDownload invoked for '${selectedVideo.title}' url=${selectedVideo.url}"
                                }
                                val rawTaskUrl = selectedVideo.url.ifBlank { selectedVideo.original_url.orEmpty() }
                                val resolvedTaskId = taskKeyFor(rawTaskUrl, selectedVideo.id)
                                downloader.addToTasks(
                                    listOf(
                                        SiteLibraryItemViewState(
                                            video = selectedVideo,
                                            categories = categoriesState.value,
                                            resolvedTaskUrl = rawTaskUrl,
                                            taskId = resolvedTaskId,
                                        ),
                                    ),
                                )
                                context.makeToast("تم إرسال الفيديو إلى قائمة التحميل")
                                logcat {
                                    "SiteLibraryPage3: addToTasks called for taskId=$resolvedTaskId url=${selectedVideo.url}"
                                }
                            },
                            onDownloadAudio = { selectedVideo ->
                                logcat { "SiteLibraryPage3: onDownloadAudio invoked for '${selectedVideo.title}' url=${selectedVideo.url}" }
                                // Request user configure dialog for audio-only
                                PreferenceUtil.updateString(AUDIO_IN_VIDEO_PREFERENCE, "video")
                                PreferenceUtil.updateBoolean(EXTRACT_AUDIO_PREFERENCE, true)
                                // try to show the dialog for user choices, fallback to immediate add
                                val taskUrl = selectedVideo.url.ifBlank { selectedVideo.original_url.orEmpty() }
                                val tid = taskKeyFor(taskUrl, selectedVideo.id)
                                if (tid.isNotBlank() && supportsDialog(tid)) {
                                    // In the audio path, the two preference writes above run
                                    // before either branch, so they persist whether the dialog
                                    // opens or the task is queued directly. The dialog receives
                                    // the task id as its url argument, uses the video's templateId
                                    // with no playlist selection, and does nothing on dismiss.
                                    dialogViewModel.showDialog(
                                        url = tid,
                                        showPlaylistDialog = false,
                                        template = selectedVideo.templateId,
                                        playlistIndices = null,
                                        onDismiss = {},
                                    )
                                    logcat { "SiteLibraryPage3: opened configure dialog for audio download url=$tid" }
                                } else {
                                    // Runs when the task id is blank or supportsDialog rejects it.
                                    // It builds the same single item as the video download path,
                                    // recomputing the URL and task id from the video with the same
                                    // url-then-original_url rule.
                                    downloader.addToTasks(
                                        listOf(
                                            SiteLibraryItemViewState(
                                                video = selectedVideo,
                                                categories = categoriesState.value,
                                                resolvedTaskUrl = selectedVideo.url.ifBlank { selectedVideo.original_url.orEmpty() },
                                                taskId =
                                                    taskKeyFor(
                                                        selectedVideo.url.ifBlank { selectedVideo.original_url.orEmpty() },
                                                        selectedVideo.id,
                                                    ),
                                            ),
                                        ),
                                    )
                                    // Shows the same toast as the video path, so the two paths
                                    // give the user identical feedback.
                                    context.makeToast("تم إرسال الفيديو إلى قائمة التحميل")
                                    logcat { "SiteLibraryPage3: addToTasks (audio) called for taskId=${taskKeyFor(selectedVideo.url.ifBlank { selectedVideo.original_url.orEmpty() }, selectedVideo.id)} url=${selectedVideo.url}" }
                                }
                            },
                            onOpenTelegramGroup = {
                                val url = it.telegram_url
                                if (url != null) openTelegram(context, url)
                            },
                            onOpenTelegramChannel = { openUrl(context, it.telegram_url.orEmpty()) },
                            onPlayerClicked = {
                                val intent =
                                    Intent(context, MediaActivity::class.java).apply {
                                        // The Telegram group handler does nothing when
                                        // telegram_url is null, while the channel handler passes
                                        // an empty string to openUrl in that case. The player
                                        // receives only the video's url field under the
                                        // "video_url" extra, without the original_url fallback
                                        // used for downloads.
                                        putExtra("video_url", it.url)
                                    }
                                context.startActivity(intent)
                            },
                            onFetchInfoClick = { selectedVideo ->
                                // Fetch detailed info via backend and log it in JSON format for debugging
                                val videoUrl = selectedVideo.url.ifBlank { selectedVideo.original_url.orEmpty() }
                                if (videoUrl.isBlank()) {
                                    // When both URL fields are blank, nothing is fetched and
                                    // nothing goes to the task log. The labeled return exits only
                                    // this callback.
                                    logcat { "SiteLibraryPage3: no URL available to fetch info for '${selectedVideo.title}'" }
                                    return@SiteLibraryVideoRow
                                }
                                scope.launch(Dispatchers.IO) {
                                    // The fetch runs in scope on the IO dispatcher, so it ends
                                    // with the screen. The spinner state is set inside try, and
                                    // finally resets it whether the fetch succeeds or fails, unless
                                    // a later fetch has since marked another video.
                                    try {
                                        // Show spinner overlay for this video while fetching
                                        fetchingVideoUrlState.value = videoUrl
                                        logcat { "SiteLibraryPage3: fetching video info for ${videoUrl}" }
                                        // The fetched info is serialized with prettyJson and
                                        // written to the task log under the video URL. On screen,
                                        // the only visible effect is the spinner clearing.
                                        val info = SiteLibraryService.fetchVideoInfo(videoUrl)
                                        val json = prettyJson.encodeToString(info)
                                        TaskLogger.logTask(videoUrl, "Fetched video info:\n$json")
                                        logcat { "SiteLibraryPage3: fetchVideoInfo success for ${videoUrl}" }
                                    } catch (e: Exception) {
                                        // This catch also receives coroutine cancellation, which
                                        // is logged as a failure in the same way as any other
                                        // exception.
                                        TaskLogger.logTask(videoUrl, "Fetch video info failed: ${e.message}")
                                        logcat { "SiteLibraryPage3: fetchVideoInfo failed for $videoUrl: ${e.message}" }
                                    } finally {
                                        // Hide spinner overlay
                                        if (fetchingVideoUrlState.value == videoUrl) fetchingVideoUrlState.value = null
                                    }
                                }
                            },
                            onCategoryClick = { if (it.parentId == null || it.parentId == 0) toggleCategory(it, selectedCategoryState.value, selectedCategoryState) else toggleCategoryOrSelect(it, it.parentId, selectedCategoryState) },
                            onChooseFormat = { openFileAccessOrFetch(context, it, dialogViewModel, fetchingVideoUrlState) },
                        )
                    }
                }
            }
        }
    }
}
