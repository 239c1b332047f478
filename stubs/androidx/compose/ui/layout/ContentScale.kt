/*
 * Stand-in for Compose UI's ContentScale.
 */
package androidx.compose.ui.layout

enum class ContentScale { Crop, Fit, FillBounds }
