/*
 * Stand-in for a merged coil holder that carries a number helper.
 */
package coil

object ImageLoaders {
    fun coerceAtMost(value: Float, maximum: Float) = value.coerceAtMost(maximum)
}
