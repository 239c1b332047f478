/*
 * Stand-in for the filled material icons the download dialog's buttons show.
 */
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.Close: ImageVector get() = ImageVector("Close")

val Icons.Filled.List: ImageVector get() = ImageVector("List")
