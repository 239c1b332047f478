/*
 * Stand-in for AndroidX activity's setContent: composes the content with the activity as
 * LocalContext.
 */
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    composer = ComposerImpl().apply { setContent { CompositionLocalProvider(LocalContext provides this@setContent, content = content) } }
}
