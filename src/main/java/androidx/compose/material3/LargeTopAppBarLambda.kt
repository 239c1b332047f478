/*
 * Replays one LargeTopAppBar call. The slots, expanded and collapsed heights, insets, colors and
 * scroll behavior captured at construction go unchanged to LargeTopAppBar, together with the
 * composer that invoke receives. Only one flag word is stored, and it has bit 0 forced on before
 * conversion.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

import com.beldaza.seal.ui.page.videolist.`ComposableSingletons$VideoListPageKt`

class LargeTopAppBarLambda(
    private val modifier: Modifier,
    private val navigationIcon: Function2<*, *, *>,
    private val actions: Function3<*, *, *, *>,
    private val expandedHeight: Float,
    private val collapsedHeight: Float,
    private val windowInsets: WindowInsets,
    private val colors: TopAppBarColors,
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {

    init {
        val lambda1 =
            `ComposableSingletons$VideoListPageKt`.lambda_1
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as ComposerImpl
        // The incoming flag value is only type-checked; a non-Int value throws ClassCastException.
        changedArg as Int
        // Forcing bit 0 turns a stored 0 into 1 before updateChangedFlags converts it.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        val lambda1 =
            `ComposableSingletons$VideoListPageKt`.lambda_1
        // expandedHeight comes before collapsedHeight, and both are Float, so swapping them would
        // still compile but invert the collapse range.
        LargeTopAppBar(
            modifier,
            navigationIcon,
            actions,
            expandedHeight,
            collapsedHeight,
            windowInsets,
            colors,
            scrollBehavior,
            composer,  // $composer
            updateChangedFlags,  // $changed
        )
        return Unit
    }
}
