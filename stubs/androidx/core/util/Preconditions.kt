/*
 * Stand-in for a merged holder that carries the compiled form of Compose's LazyColumn.
 */
package androidx.core.util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

object Preconditions {
    fun LazyColumn(
        modifier: Modifier?, state: LazyListState, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Any?, horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean,
        overscrollEffect: Any?, content: (LazyListScope) -> Unit, composer: ComposerImpl, changed: Int, default: Int,
    ) = composer.within { LazyColumn(modifier ?: Modifier, state, contentPadding ?: PaddingValues(), content = content) }
}
