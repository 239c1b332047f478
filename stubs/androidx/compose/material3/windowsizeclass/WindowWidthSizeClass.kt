/*
 * Stand-in for Material 3's window width size classes.
 */
package androidx.compose.material3.windowsizeclass

enum class WindowWidthSizeClass { Compact }
