/*
 * Stand-in for Compose foundation's text context menu provider.
 */
package androidx.compose.foundation.text.contextmenu.provider

import androidx.compose.runtime.ComposerImpl

interface BasicTextContextMenuProvider {
    fun ContextMenu(onDismiss: () -> Unit, composer: ComposerImpl, changed: Int)
}
