/*
 * Stand-in for Compose foundation's lazy lists: every item is drawn (nothing is off screen here),
 * each in its own invisible node so that its remembered state follows its position.
 * LazyDslKt carries the compiled form of LazyColumn (explicit composer and flag words).
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode

/**
 * Keys are ignored here, unlike Compose, where a given key keeps an item's remembered state with
 * it when items move.
 */
interface LazyItemScope

interface LazyListScope {
    fun item(key: Any? = null, content: @Composable LazyItemScope.() -> Unit)

    fun items(count: Int, key: ((Int) -> Any)? = null, itemContent: @Composable LazyItemScope.(Int) -> Unit)
}

object LazyItemScopeImpl : LazyItemScope

private object LazyListScopeImpl : LazyListScope {
    override fun item(key: Any?, content: @Composable LazyItemScope.() -> Unit) = emitNode("") { LazyItemScopeImpl.content() }

    override fun items(count: Int, key: ((Int) -> Any)?, itemContent: @Composable LazyItemScope.(Int) -> Unit) =
        repeat(count) { index -> item { itemContent(index) } }
}

inline fun <T> LazyListScope.items(
    items: List<T>,
    noinline key: ((T) -> Any)? = null,
    crossinline itemContent: @Composable LazyItemScope.(T) -> Unit,
) = items(items.size) { itemContent(items[it]) }

class LazyListState

@Composable
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues = PaddingValues(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: LazyListScope.() -> Unit,
) = emitNode("LazyColumn", modifier) { LazyListScopeImpl.content() }

@Composable
fun LazyRow(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: LazyListScope.() -> Unit,
) = emitNode("LazyRow", modifier) { LazyListScopeImpl.content() }

object LazyDslKt {
    /**
     * The state, reverseLayout, alignment, fling, scroll and overscroll arguments are ignored
     * here.
     */
    fun LazyColumn(
        modifier: Modifier?, state: LazyListState, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Any?, horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean,
        overscrollEffect: Any?, content: (LazyListScope) -> Unit, composer: ComposerImpl, changed: Int, default: Int,
    ) = composer.within { LazyColumn(modifier ?: Modifier, state, contentPadding ?: PaddingValues(), content = content) }
}
