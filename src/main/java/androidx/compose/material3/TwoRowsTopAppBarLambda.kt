/*
 * Replays one TwoRowsTopAppBar call. The constructor captures the text styles, heights, slots,
 * insets, colors and scroll behavior, and invoke forwards them along with the composer it
 * receives. Both stored flag words go through updateChangedFlags, but only the first has bit 0
 * forced on. The captured values never change, so repeated invocations pass identical arguments.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.beldaza.seal.ui.page.videolist.`ComposableSingletons$VideoListPageKt`

class TwoRowsTopAppBarLambda(
    private val modifier: Modifier,
    private val titleStyle: TextStyle,
    private val titleHeight: Float,
    private val smallTitleStyle: TextStyle,
    private val subtitleStyle: TextStyle,
    private val smallSubtitleStyle: TextStyle,
    private val navigationIcon: Function2<*, *, *>,
    private val actions: Function3<*, *, *, *>,
    private val expandedHeight: Float,
    private val collapsedHeight: Float,
    private val windowInsets: WindowInsets,
    private val colors: TopAppBarColors,
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Any?, Any?, Any?> {

    init {
        val lambda1 =
            `ComposableSingletons$VideoListPageKt`.lambda_1
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as ComposerImpl
        // Only the type is checked here; the flag words below come from the stored fields, and a
        // non-Int value throws ClassCastException.
        changedArg as Int
        // Only this word gets bit 0 set (a stored 4 becomes 5). changed1 is converted without that
        // bit.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        val updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1)
        val lambda1 =
            `ComposableSingletons$VideoListPageKt`.lambda_1
        // The argument order must match the TwoRowsTopAppBar parameter list exactly. titleHeight,
        // expandedHeight and collapsedHeight are all plain Float, so swapping any two of them
        // would still compile but change the layout.
        TwoRowsTopAppBar(
            modifier,
            titleStyle,
            titleHeight,
            smallTitleStyle,
            subtitleStyle,
            smallSubtitleStyle,
            navigationIcon,
            actions,
            expandedHeight,
            collapsedHeight,
            windowInsets,
            colors,
            scrollBehavior,
            composer,  // $composer
            updateChangedFlags,  // $changed
            updateChangedFlags1,  // $changed1
        )
        return Unit
    }
}
