/*
 * Stand-in for Compose UI's TextOverflow.
 */
package androidx.compose.ui.text.style

enum class TextOverflow { Clip, Ellipsis, Visible }
