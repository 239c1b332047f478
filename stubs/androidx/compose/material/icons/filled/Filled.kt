/*
 * Stand-in for Compose's filled material icons.
 */
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Each access here builds a new vector, where Compose caches the built icon.
 */
val Icons.Filled.Download: ImageVector get() = ImageVector("Download")

val Icons.Filled.Pause: ImageVector get() = ImageVector("Pause")

val Icons.Filled.PlayArrow: ImageVector get() = ImageVector("PlayArrow")

object SearchKt {
    fun getSearch() = ImageVector("Search")
}

object CancelKt {
    fun getCancel() = ImageVector("Cancel")
}
