/*
 * The download history: the saved downloads from the database, filtered by the search row, as
 * media rows that open, copy, delete (row and file) or select; while some are selected, each row
 * shows its checkbox and a button cancels the selection.
 */
package com.beldaza.seal.ui.page.videolist

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beldaza.seal.ui.component.`SearchBarKt$SealSearchBar$1`
import com.beldaza.seal.ui.component.VideoListItemKt
import com.beldaza.seal.ui.component.VideoListItemMediaListItemSlot2
import com.beldaza.seal.util.DatabaseUtil
import java.io.File
import kotlinx.coroutines.launch

/**
 * A stateless scope object that is handed to the row's selection slot as the
 * AnimatedVisibilityScope receiver it needs.
 */
private object Visible : AnimatedVisibilityScope

@Composable
fun VideoListPage() {
    val context = LocalContext.current
    val composer = currentComposer
    val scope = rememberCoroutineScope()
    // remember keeps the same Flow across recompositions so collection is not restarted; the list
    // stays empty until the database's first emission.
    val videos by remember { DatabaseUtil.getDownloadHistoryFlow() }.collectAsStateWithLifecycle(emptyList())
    var query by remember { mutableStateOf("") }
    // A View created once per composition and passed to the search bar.
    val view = remember { View(context) }
    // Holds the ids of the selected downloads. As a snapshot list, each add, remove or clear
    // recomposes the rows and the header that read it.
    val selected = remember { SnapshotStateList<Int>() }
    Column {
        `SearchBarKt$SealSearchBar$1`(query, { it: String -> query = it }, "ابحث في التنزيلات", view)(composer, 0)
        // The match ignores case and is made on title or author. An empty query matches every row,
        // since every string contains "". For example, "cat" matches the title "My Cat".
        val shown = videos.filter { it.videoTitle.contains(query, true) || it.videoAuthor.contains(query, true) }
        LazyColumn {
            // The header row appears only while at least one id is selected, and its lambda clears
            // the list, which also hides every row's checkbox.
            if (selected.isNotEmpty()) item { VideoListItemMediaListItemSlot2({ selected.clear() }, 2)(LazyItemScopeImpl, composer, 0) }
            items(shown) { info ->
                val file = File(info.videoPath)
                // Toggles the row: remove returns false when the id is absent, and only then is it
                // added. For id 5, a first tap adds it and a second tap removes it.
                val select = { if (!selected.remove(info.id)) selected.add(info.id) }
                val open = {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.fromFile(file)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                Row {
                    if (selected.isNotEmpty()) VideoListItemMediaListItemSlot2({ info.id in selected }, 1)(Visible, composer, 0)
                    // A click opens the file only when nothing is selected; in selection mode it
                    // toggles instead. Delete removes the file first and then the database row.
                    VideoListItemKt.MediaListItem(
                        Modifier, info.videoAuthor, info.videoTitle, info.thumbnailUrl, info.videoPath, info.videoUrl, file.length(),
                        { if (selected.isEmpty()) open() else select() },
                        { scope.launch { file.delete(); DatabaseUtil.deleteInfo(info) } },
                        open,
                        {
                            // Puts the video's URL on the clipboard, labelled with its title; when
                            // the service is null, nothing is copied.
                            context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(info.videoTitle, info.videoUrl))
                        },
                        null, select, composer, 0, 0, 0,
                    )
                }
            }
        }
    }
}
