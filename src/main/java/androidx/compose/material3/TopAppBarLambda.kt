/*
 * Holds every argument of one TopAppBar call so that the call can be repeated later with a
 * composer. invoke casts its first argument to ComposerImpl, builds the flag word and calls
 * TopAppBar with the stored values in their original order. The fields never change, so each
 * invocation passes the same arguments again.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

class TopAppBarLambda(
    private val title: ComposableLambdaImpl,
    private val modifier: Modifier,
    private val navigationIcon: Function2<*, *, *>,
    private val actions: Function3<*, *, *, *>,
    private val expandedHeight: Float,
    private val windowInsets: WindowInsets,
    private val colors: TopAppBarColors,
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as ComposerImpl
        // The flag word comes from the stored changed value, not from this argument, but a non-Int
        // argument still fails this cast with ClassCastException.
        changedArg as Int
        // Bit 0 is forced on before the stored word goes through updateChangedFlags, so a stored 6
        // becomes 7. changed1 is passed on unaltered.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        TopAppBar(
            title,
            modifier,
            navigationIcon,
            actions,
            expandedHeight,
            windowInsets,
            colors,
            scrollBehavior,
            composer,
            updateChangedFlags,
            changed1,
        )
        return Unit
    }
}
