/*
 * Implements several one-argument callbacks that share one zero-argument provider, with the
 * behavior chosen by classId. Every branch first casts the input to the type it expects, so a null
 * or wrong-typed input fails before the provider runs. After that, a branch either writes the
 * provider's value somewhere (layer alpha, a fill color, progress semantics), returns it as an
 * Offset or Float, or calls the provider only for its effect. The provider is called once per
 * invocation, and nothing is cached between calls.
 */
package androidx.compose.material3

import androidx.compose.foundation.text.KeyboardActionRunner
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.Density

class AppBarFunctionLambda(private val `$onReset`: () -> Any?, private val classId: Int) :
    Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (classId) {
            0 -> {
                val reusableGraphicsLayerScope = input as ReusableGraphicsLayerScope
                // The provider may return any Number, which is narrowed to Float, so an Int 1
                // becomes an alpha of 1.0f.
                val alpha = (`$onReset`() as Number).toFloat()
                reusableGraphicsLayerScope.alpha = alpha
                Unit
            }

            1 -> {
                (input as Density)
                // The density only passes the type check. The result is whatever Offset the
                // provider yields, and a non-Offset value throws.
                `$onReset`() as Offset
            }

            2 -> {
                (input as Density)
                `$onReset`() as Offset
            }

            3 -> {
                val offset = input as Offset
                `$onReset`()
                Unit
            }

            4 -> {
                val drawScope = input as DrawScope
                // drawRect given only a color fills the whole draw area starting from the top-left
                // corner.
                val color = `$onReset`() as Color
                drawScope.drawRect(color = color)
                Unit
            }

            5 -> {
                val throwable = input as Throwable
                `$onReset`()
                Unit
            }

            6 -> {
                val offset = input as Offset
                `$onReset`()
                Unit
            }

            7 -> {
                val offset = input as Offset
                `$onReset`()
                Unit
            }

            8 -> {
                val semanticsConfiguration = input as SemanticsConfiguration
                // NaN is replaced by 0 before the range info is built, so a NaN reading reports no
                // progress while 0.4 stays 0.4. Values are not clamped to 0..1 here.
                val orNaN = (`$onReset`() as Number).toFloat().takeUnless { it.isNaN() } ?: 0.0f
                val rangeStart = 0.0f
                val rangeEnd = 1.0f
                val range = rangeStart..rangeEnd
                // A step count of 0 marks the progress as continuous rather than stepped.
                val info = ProgressBarRangeInfo(orNaN, range, 0)
                val key = SemanticsProperties.ProgressBarRangeInfo
                key.setValue(semanticsConfiguration, info)
                Unit
            }

            9 -> {
                (input as Float)
                (`$onReset`() as Number).toFloat()
            }

            10 -> {
                (input as KeyboardActionRunner)
                `$onReset`()
                Unit
            }

            11 -> {
                // The Throwable branches (5, 11, 12 and the default) ignore the error value and
                // only run the provider.
                val throwable = input as Throwable
                `$onReset`()
                Unit
            }

            12 -> {
                val throwable = input as Throwable
                `$onReset`()
                Unit
            }

            else -> {
                val throwable = input as Throwable
                `$onReset`()
                Unit
            }
        }
    }
}
