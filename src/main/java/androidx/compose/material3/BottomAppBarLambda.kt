/*
 * Captures one BottomAppBarLayout call and replays it with the composer passed to invoke. The
 * captured values are the height, two colors held as packed Long values, elevation, padding,
 * insets and content. Only one flag word is stored, and it has bit 0 forced on before conversion,
 * so a stored 2 becomes 3.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

class BottomAppBarLambda(
    private val height: Float,
    private val modifier: Modifier,
    private val containerColor: Long,
    private val contentColor: Long,
    private val elevation: Float,
    private val contentPadding: PaddingValues,
    private val windowInsets: WindowInsets,
    private val content: ComposableLambdaImpl,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {

    init {
        val horizontalArrangement = Arrangement.Start
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as ComposerImpl
        // The incoming flag value is only type-checked; a non-Int value throws ClassCastException.
        changedArg as Int
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        val horizontalArrangement = Arrangement.Start
        // height and elevation are both Float, and the two colors are both Long, so swapped
        // arguments would still compile. Keep this order in line with BottomAppBarLayout's
        // parameters.
        BottomAppBarLayout(
            height,
            modifier,
            containerColor,
            contentColor,
            elevation,
            contentPadding,
            windowInsets,
            content,
            composer,  // $composer
            updateChangedFlags,  // $changed
        )
        return Unit
    }
}
