/*
 * Tonal palettes of a seed colour: for each palette (the accents and neutrals), colours of the
 * seed's hue from tone 0 (white) to 1000 (black), in the palette's saturation.
 */
package com.kyant.monet

import androidx.compose.ui.graphics.Color
import kotlin.math.abs
import kotlin.math.roundToLong

class TonalPalettes(val accent1: Map<Int, Color>, val accent2: Map<Int, Color>, val accent3: Map<Int, Color>, val neutral1: Map<Int, Color>, val neutral2: Map<Int, Color>)

/**
 * Tone t becomes lightness 1 - t/1000, so tone 0 gives 1.0 (white), 500 gives 0.5 and 1000 gives
 * 0.0 (black).
 */
private val tones = listOf(0, 10, 50, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000)

private fun hsl(h: Float, s: Float, l: Float): Color {
    /**
     * Converts HSL to ARGB. f(0), f(8) and f(4) give red, green and blue on a 0..255 scale. For h
     * 0, s 1 and l 0.5, a is 0.5, red is 255 and green is 0.
     */
    val a = s * minOf(l, 1 - l)
    fun f(n: Int): Long {
        val k = (n + h / 30) % 12
        return ((l - a * maxOf(-1f, minOf(k - 3, 9 - k, 1f))) * 255).roundToLong()
    }
    return Color(0xFF000000 or (f(0) shl 16) or (f(8) shl 8) or f(4))
}

fun Color.toTonalPalettes(): TonalPalettes {
    val (r, g, b) = listOf(16, 8, 0).map { ((value shr it) and 0xFF) / 255f }
    val max = maxOf(r, g, b)
    val d = max - minOf(r, g, b)
    val l = (max + minOf(r, g, b)) / 2
    // Greys, where d is 0, get saturation 0; otherwise the chroma is divided by 1 - |2l - 1|.
    val s = if (d == 0f) 0f else d / (1 - abs(2 * l - 1))
    val h = when {
        d == 0f -> 0f
        // Adding 6 before the modulo keeps red-max hues non-negative. For r 1, g 0 and b 0.5 this
        // gives 5.5 × 60 = 330.
        max == r -> 60 * (((g - b) / d + 6) % 6)
        max == g -> 60 * ((b - r) / d + 2)
        else -> 60 * ((r - g) / d + 4)
    }
    // hue % 360 wraps the shifted hue of accent3, so 330 + 60 becomes 30.
    fun palette(hue: Float, sat: Float) = tones.associateWith { hsl(hue % 360, sat, 1 - it / 1000f) }
    // accent1 keeps the seed's saturation and accent2 has a third of it; accent3 moves the hue 60
    // degrees with half; neutral1 and neutral2 have 1/12 and 1/6.
    return TonalPalettes(palette(h, s), palette(h, s / 3), palette(h + 60, s / 2), palette(h, s / 12), palette(h, s / 6))
}
