/*
 * Stand-in for Compose UI's ImageVector: an icon known by its name.
 */
package androidx.compose.ui.graphics.vector

data class ImageVector(val name: String)
