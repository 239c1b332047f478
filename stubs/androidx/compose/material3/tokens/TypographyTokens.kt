/*
 * Stand-in for Material 3's type scale tokens.
 */
package androidx.compose.material3.tokens

import androidx.compose.ui.text.TextStyle

/**
 * One number each; Material 3's tokens also set weight and line height.
 */
object TypographyTokens {
    val DisplayLarge = TextStyle(57f)
    val DisplayMedium = TextStyle(45f)
    val DisplaySmall = TextStyle(36f)
    val HeadlineLarge = TextStyle(32f)
    val HeadlineMedium = TextStyle(28f)
    val HeadlineSmall = TextStyle(24f)
    val TitleLarge = TextStyle(22f)
    val TitleMedium = TextStyle(16f)
    val TitleSmall = TextStyle(14f)
    val BodyLarge = TextStyle(16f)
    val BodyMedium = TextStyle(14f)
    val BodySmall = TextStyle(12f)
    val LabelLarge = TextStyle(14f)
    val LabelMedium = TextStyle(12f)
    val LabelSmall = TextStyle(11f)
}
