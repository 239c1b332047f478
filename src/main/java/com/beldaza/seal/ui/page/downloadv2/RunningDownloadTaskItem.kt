/*
 * The parts of a running download's item that the site library's cards reuse: the mask over the
 * thumbnail with the progress, and the bottom row with the progress text, the approximate size
 * and the pause or start button.
 */
package com.beldaza.seal.ui.page.downloadv2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.beldaza.seal.download.Task
import kotlin.math.roundToInt

/** [progress] runs from 0 to 1. */
@Composable
fun RunningTaskMask(progress: Float, isPasted: Boolean) {
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)), contentAlignment = Alignment.Center) {
        Text("${(progress * 100).roundToInt()}%", color = Color.White)
    }
}

/** A pasted item sits inside another card, which handles taps on it, so the row itself takes none. */
@Composable
fun RunningDownloadTaskItemBottom(
    infoText: String,
    downloadState: Task.DownloadState?,
    showFileSize: Boolean,
    fileSizeApprox: String,
    isPasted: Boolean,
    onClick: () -> Unit,
    onClickPause: () -> Unit,
    onClickStart: () -> Unit,
) {
    Row(Modifier.clickable(enabled = !isPasted, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Text(if (showFileSize) "$infoText · $fileSizeApprox" else infoText, style = MaterialTheme.typography.labelSmall)
        if (downloadState is Task.DownloadState.Running) {
            IconButton(onClick = onClickPause) { Icon(Icons.Filled.Pause, contentDescription = "إيقاف مؤقت") }
        } else {
            IconButton(onClick = onClickStart) { Icon(Icons.Filled.PlayArrow, contentDescription = "متابعة") }
        }
    }
}
