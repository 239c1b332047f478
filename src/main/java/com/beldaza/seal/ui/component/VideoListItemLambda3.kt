/*
 * Stores one media item's fields and callbacks so that MediaListItem can be called again with the
 * same inputs. invoke rebuilds both flag words and forwards everything, plus the supplied composer
 * and defaultMask, to VideoListItemKt.MediaListItem.
 */
package com.beldaza.seal.ui.component

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

// Restart lambda that re-runs MediaListItem with the captured arguments.
class VideoListItemLambda3(
    val modifier: Modifier,
    val author: String,
    val title: String,
    val thumbnailUrl: String,
    val filePath: String,
    val url: String,
    val fileSize: Long,
    val onClick: () -> Unit,
    val onDelete: () -> Unit,
    val onOpen: () -> Unit,
    val onCopy: () -> Unit,
    val onShare: (() -> Unit)?,
    val onLongClick: () -> Unit,
    val changed: Int,
    val changed1: Int,
    val defaultMask: Int,
) : Function2<ComposerImpl, Int, Unit>
{
    override fun invoke(composer: ComposerImpl, UnusedInt: Int) {
        // The lowest bit forces the call to be treated as changed.
        val updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        // Only the first word gets the forced bit, so changed = 2 becomes 3 while changed1 is left
        // as is. onShare may be null and is forwarded as it stands.
        val updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1)
        VideoListItemKt.MediaListItem(
            modifier, author, title, thumbnailUrl, filePath, url, fileSize,
            onClick, onDelete, onOpen, onCopy, onShare, onLongClick,
            composer, updatedChanged, updatedChanged1, defaultMask
        )
    }
}
