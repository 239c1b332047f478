/*
 * Stand-in for Compose's spring animation spec.
 */
package androidx.compose.animation.core

/**
 * Constants match Compose, but this SpringSpec lacks the visibility threshold that Compose's
 * spring takes.
 */
object Spring {
    const val DampingRatioNoBouncy = 1f
    const val StiffnessMediumLow = 400f
}

data class SpringSpec(val dampingRatio: Float, val stiffness: Float)

fun spring(dampingRatio: Float = Spring.DampingRatioNoBouncy, stiffness: Float = Spring.StiffnessMediumLow) = SpringSpec(dampingRatio, stiffness)
