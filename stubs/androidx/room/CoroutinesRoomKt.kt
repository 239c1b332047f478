/*
 * Stand-in for a merged holder that carries two material icons and Compose's stringResource.
 */
package androidx.room

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext

object CoroutinesRoomKt {
    fun getSearch() = ImageVector("Search")

    fun getCancel() = ImageVector("Cancel")

    /** The string [id] from the resources of the composition's context. */
    fun stringResource(id: Int, composer: ComposerImpl): String = composer.consume(LocalContext).getString(id)
}
