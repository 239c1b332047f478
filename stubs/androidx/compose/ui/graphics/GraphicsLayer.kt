/*
 * Stand-in for Compose UI's graphics layer scope.
 */
package androidx.compose.ui.graphics

open class ReusableGraphicsLayerScope {
    var alpha: Float = 1f
}
