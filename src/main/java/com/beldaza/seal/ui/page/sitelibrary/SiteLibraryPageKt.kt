/*
 * Helpers for a site video library page that start a format fetch for a chosen video, load its
 * videos and categories, and switch the selected category. All state is held in MutableState
 * objects passed in by the caller. A fetch first needs all-files access on Android 11 and later.
 * It then records the video's URL as pending and posts a FetchFormats action to the dialog view
 * model. clearFetchingUrl drops that pending URL once the dialog's selection or sheet state moves
 * on.
 */
package com.beldaza.seal.ui.page.sitelibrary

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.Toast
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.beldaza.seal.ui.page.downloadv2.configure.DownloadDialogViewModel
import com.beldaza.seal.util.DownloadUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The pending URL is kept while the selection is Idle and the sheet is not in Error, and cleared
 * in every other case.
 */
internal suspend fun clearFetchingUrl(
    selectionState: MutableState<DownloadDialogViewModel.SelectionState>,
    sheetState: MutableState<DownloadDialogViewModel.SheetState>,
    fetchingVideoUrl: MutableState<String?>,
) {
    // Once the selection leaves Idle or the sheet reports an error, the pending fetch is over.
    if (selectionState.value !is DownloadDialogViewModel.SelectionState.Idle ||
        sheetState.value is DownloadDialogViewModel.SheetState.Error
    ) {
        fetchingVideoUrl.value = null
    }
}

internal fun openFileAccessOrFetch(
    context: Context,
    video: SiteVideo,
    dialogViewModel: DownloadDialogViewModel,
    fetchingVideoUrl: MutableState<String?>,
) {
    // Without all-files access on API 30 or higher, no fetch is started, so the user has to pick
    // the video again after granting access.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
        android.widget.Toast.makeText(
            context,
            "يرجى منح إذن الوصول إلى الملفات لإتمام التنزيل",
            android.widget.Toast.LENGTH_LONG
        ).show()
        // Opens this app's own access screen first, and falls back to the general access list if
        // starting it throws.
        try {
            val uri = Uri.parse("package:${context.packageName}")
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
            context.startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            context.startActivity(intent)
        }
        return
    }

    val url = video.youtubeUrl
    // Set before posting the action so the page can tell which video is pending until
    // clearFetchingUrl resets it.
    fetchingVideoUrl.value = url
    
    // Uses the saved preferences with automaticAcceptance turned off.
    val preferences = DownloadUtil.DownloadPreferences.createFromPreferences()
        .copy(automaticAcceptance = false)
    
    dialogViewModel.postAction(
        DownloadDialogViewModel.Action.FetchFormats(
            url = url,
            audioOnly = false,
            preferences = preferences
        )
    )
}

private suspend fun runLoadData(
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    videos: MutableState<List<SiteVideo>>,
    categories: MutableState<List<SiteCategory>>,
) = loadData(isLoading, errorMessage, videos, categories)

internal fun toggleCategory(
    category: SiteCategory,
    selected: Int?,
    state: MutableState<Int?>,
) {
    // Works as a toggle: with selected 3, clicking category 3 clears the selection to null, and
    // clicking category 5 selects 5.
    state.value = if (selected == category.id) null else category.id
}

// Selects the category, or falls back to the given value when it is already the current one.
internal fun toggleCategoryOrSelect(
    category: SiteCategory,
    fallback: Int?,
    state: MutableState<Int?>,
) {
    // Checks state.value, not fallback: with state 5, clicking category 5 stores fallback, and
    // clicking category 7 stores 7.
    state.value = (if (state.value != category.id) category.id else fallback)
}

internal fun launchLoad(
    scope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    videos: MutableState<List<SiteVideo>>,
    categories: MutableState<List<SiteCategory>>,
) {
    // Returns at once, and the load runs inside the caller's scope, so cancelling that scope also
    // cancels the load.
    scope.launch { runLoadData(isLoading, errorMessage, videos, categories) }
}

@Composable
internal fun categoryLabel(category: SiteCategory) {
    Text(text = category.name)
}
