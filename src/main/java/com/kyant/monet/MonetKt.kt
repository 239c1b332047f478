/*
 * Exposes a static composition local defaulting to tonal palettes built from a fixed color.
 */
package com.kyant.monet

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

public val LocalTonalPalettes: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(MonetKtExternalSyntheticLambda0(0))
