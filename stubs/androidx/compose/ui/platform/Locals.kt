/*
 * Stand-in for Compose UI's platform composition locals.
 */
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.LayoutDirection

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

/**
 * Unprovided, this stub gives Ltr, whereas Compose UI throws for a missing LocalLayoutDirection.
 */
val LocalLayoutDirection = staticCompositionLocalOf { LayoutDirection.Ltr }
