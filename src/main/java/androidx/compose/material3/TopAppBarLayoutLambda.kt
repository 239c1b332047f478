/*
 * Replays one TopAppBarLayout call with its full set of inputs, including a FloatProducer for the
 * height offset, four packed colors, title and action slots, two text styles, a
 * height-offset-limit provider, the vertical arrangement, a line limit, a centering flag and the
 * expanded height. invoke casts the composer, converts both stored flag words and passes
 * everything on in the same order. heightOffsetProducer and heightOffsetLimit are forwarded as
 * functions and are never invoked by this class.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class TopAppBarLayoutLambda(
    private val modifier: Modifier,
    private val heightOffsetProducer: FloatProducer,
    private val containerColor: Long,
    private val navigationIconContentColor: Long,
    private val titleContentColor: Long,
    private val actionIconContentColor: Long,
    private val title: ComposableLambdaImpl,
    private val titleStyle: TextStyle,
    private val smallTitleStyle: TextStyle,
    private val heightOffsetLimit: () -> Any?,
    private val verticalArrangement: Arrangement.Vertical,
    private val maxTitleLines: Int,
    private val centered: Boolean,
    private val navigationIcon: Function2<*, *, *>,
    private val actions: ComposableLambdaImpl,
    private val expandedHeight: Float,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as ComposerImpl
        // Only the type is checked; a non-Int value throws ClassCastException.
        changedArg as Int
        // The first word gets bit 0 forced on (6 becomes 7), while changed1 is converted without
        // that bit.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        val updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1)
        // The four colors are consecutive Long parameters, and titleStyle and smallTitleStyle
        // share a type, so reordering any of them would still compile but swap their roles.
        TopAppBarLayout(
            modifier,
            heightOffsetProducer,
            containerColor,
            navigationIconContentColor,
            titleContentColor,
            actionIconContentColor,
            title,
            titleStyle,
            smallTitleStyle,
            heightOffsetLimit,
            verticalArrangement,
            maxTitleLines,
            centered,
            navigationIcon,
            actions,
            expandedHeight,
            composer,
            updateChangedFlags,
            updateChangedFlags1,
        )
        return Unit
    }
}
