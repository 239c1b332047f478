/*
 * Stand-in for the compiled form of Compose UI's stringResource.
 */
package androidx.compose.ui.res

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.platform.LocalContext

object StringResources_androidKt {
    /** The string [id] from the resources of the composition's context. */
    fun stringResource(id: Int, composer: ComposerImpl): String = composer.consume(LocalContext).getString(id)
}
