/*
 * Stand-in for Compose UI's Color (ARGB packed in a Long) and Shape.
 */
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: Long) {
    val alpha: Float get() = ((value shr 24) and 0xFF) / 255f

    fun copy(alpha: Float): Color = Color((value and 0xFFFFFF) or ((alpha * 255).toLong() shl 24))

    companion object {
        val Black = Color(0xFF000000)
        val White = Color(0xFFFFFFFF)
        val Transparent = Color(0x00000000)
        val Unspecified = Color(0x00000000)
    }
}

interface Shape
