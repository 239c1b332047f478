/*
 * Stand-in for more of Compose's outlined material icons.
 */
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Each access here builds a new vector, where Compose caches the built icon.
 */
val Icons.Outlined.Menu: ImageVector get() = ImageVector("Menu")

val Icons.Outlined.MoreVert: ImageVector get() = ImageVector("MoreVert")

val Icons.Outlined.VideoLibrary: ImageVector get() = ImageVector("VideoLibrary")

val Icons.Outlined.History: ImageVector get() = ImageVector("History")
