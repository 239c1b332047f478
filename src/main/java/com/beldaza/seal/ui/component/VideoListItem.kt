/*
 * A row of the download history in compiled form (thumbnail, title, author, file size; a tap opens
 * it, its menu opens, copies, shares, selects or deletes it) and the media image with its caption.
 * Each leaves its restart lambda on its node.
 */
package com.beldaza.seal.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.updateScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.beldaza.seal.util.toFileSizeText

/**
 * A fixed scope passed as the receiver when the menu button's slot is invoked.
 */
private object Shown : AnimatedVisibilityScope

object VideoListItemKt {
    fun MediaListItem(
        modifier: Modifier, author: String, title: String, thumbnailUrl: String, filePath: String, url: String, fileSize: Long,
        onClick: () -> Unit, onDelete: () -> Unit, onOpen: () -> Unit, onCopy: () -> Unit, onShare: (() -> Unit)?, onLongClick: () -> Unit,
        composer: ComposerImpl, changed: Int, changed1: Int, defaultMask: Int,
    ) {
        composer.within {
            // Remembered per row, so each history row's menu opens and closes on its own.
            var menu by remember { mutableStateOf(false) }
            Column(modifier) {
                // A tap anywhere in the row, outside the menu button, calls onClick.
                Row(Modifier.clickable(onClick = onClick)) {
                    // The thumbnail loads asynchronously at 64 dp, with no content description.
                    AsyncImage(thumbnailUrl, null, Modifier.size(64.dp))
                    // Weight 1 gives the text column the row's remaining width, keeping the menu
                    // button at the row's end.
                    Column(Modifier.weight(1f)) {
                        Text(title, maxLines = 2)
                        Text(author)
                        Text(toFileSizeText(fileSize.toDouble()))
                    }
                    // The slot's click toggles the menu, so a second tap closes it.
                    VideoListItemMediaListItemSlot2({ menu = !menu }, 0)(Shown, composer, 0)
                }
                if (menu) {
                    // With onShare null, the share entry is skipped and four buttons remain. Each
                    // button closes the menu before it runs its action.
                    listOf("فتح" to onOpen, "نسخ الرابط" to onCopy, "مشاركة" to onShare, "تحديد" to onLongClick, "حذف" to onDelete)
                        .forEach { (label, action) -> if (action != null) Button({ menu = false; action() }) { Text(label) } }
                }
            }
        }
        composer.updateScope(
            VideoListItemLambda3(
                modifier, author, title, thumbnailUrl, filePath, url, fileSize, onClick, onDelete, onOpen, onCopy, onShare, onLongClick,
                changed, changed1, defaultMask,
            ),
        )
    }

    /** The image's [title] with its [description], and a spinner while [inProgress]. */
    fun MediaImage(modifier: Modifier, title: String, inProgress: Boolean, description: String, composer: ComposerImpl, changed: Int, defaultMask: Int) {
        composer.within {
            Box(modifier) {
                Text(title)
                if (description.isNotEmpty()) Text(description)
                // The spinner is drawn over the title and description inside the same box.
                if (inProgress) CircularProgressIndicator()
            }
        }
        composer.updateScope(VideoListItemLambda4(modifier, title, inProgress, description, changed, defaultMask))
    }
}

/**
 * The menu icon lambda is built once, when the object is first used, and that same instance is
 * reused on every composition.
 */
object `ComposableSingletons$VideoListItemKt` {
    /** The icon of the row's menu button. */
    val lambda_3 = ComposableLambdaImpl(-1, { c: Any?, _: Any? -> (c as ComposerImpl).within { Icon(Icons.Outlined.MoreVert, "المزيد") } }, false)
}
