/*
 * Stand-in for Material 3's theme: colour scheme, typography and the MaterialTheme holder.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Fifteen roles only; Material 3's ColorScheme also has others, such as onPrimary and outline.
 */
data class ColorScheme(
    val primary: Color,
    val primaryContainer: Color,
    val onPrimaryContainer: Color,
    val secondary: Color,
    val secondaryContainer: Color,
    val onSecondaryContainer: Color,
    val tertiary: Color,
    val tertiaryContainer: Color,
    val onTertiaryContainer: Color,
    val background: Color,
    val surface: Color,
    val surfaceVariant: Color,
    val onSurface: Color,
    val onSurfaceVariant: Color,
    val error: Color,
)

/**
 * Takes no arguments, as does darkColorScheme; Material 3's versions take each role as an optional
 * parameter.
 */
fun lightColorScheme() = ColorScheme(
    Color(0xFF6750A4), Color(0xFFEADDFF), Color(0xFF21005D), Color(0xFF625B71), Color(0xFFE8DEF8),
    Color(0xFF1D192B), Color(0xFF7D5260), Color(0xFFFFD8E4), Color(0xFF31111D), Color(0xFFFFFBFE),
    Color(0xFFFFFBFE), Color(0xFFE7E0EC), Color(0xFF1C1B1F), Color(0xFF49454F), Color(0xFFB3261E),
)

fun darkColorScheme() = ColorScheme(
    Color(0xFFD0BCFF), Color(0xFF4F378B), Color(0xFFEADDFF), Color(0xFFCCC2DC), Color(0xFF4A4458),
    Color(0xFFE8DEF8), Color(0xFFEFB8C8), Color(0xFF633B48), Color(0xFFFFD8E4), Color(0xFF1C1B1F),
    Color(0xFF1C1B1F), Color(0xFF49454F), Color(0xFFE6E1E5), Color(0xFFCAC4D0), Color(0xFFF2B8B5),
)

class Typography(
    val displayLarge: TextStyle = TextStyle(57f),
    val displayMedium: TextStyle = TextStyle(45f),
    val displaySmall: TextStyle = TextStyle(36f),
    val headlineLarge: TextStyle = TextStyle(32f),
    val headlineMedium: TextStyle = TextStyle(28f),
    val headlineSmall: TextStyle = TextStyle(24f),
    val titleLarge: TextStyle = TextStyle(22f),
    val titleMedium: TextStyle = TextStyle(16f),
    val titleSmall: TextStyle = TextStyle(14f),
    val bodyLarge: TextStyle = TextStyle(16f),
    val bodyMedium: TextStyle = TextStyle(14f),
    val bodySmall: TextStyle = TextStyle(12f),
    val labelLarge: TextStyle = TextStyle(14f),
    val labelMedium: TextStyle = TextStyle(12f),
    val labelSmall: TextStyle = TextStyle(11f),
)

val LocalColorScheme = staticCompositionLocalOf { lightColorScheme() }

val LocalTypography = staticCompositionLocalOf { Typography() }

object MaterialTheme {
    val colorScheme: ColorScheme
        @Composable get() = LocalColorScheme.current

    val typography: Typography
        @Composable get() = LocalTypography.current
}

/**
 * Provides only these two; Material 3's version also takes shapes and sets typography.bodyLarge as
 * the content's text style.
 */
@Composable
fun MaterialTheme(colorScheme: ColorScheme = MaterialTheme.colorScheme, typography: Typography = MaterialTheme.typography, content: @Composable () -> Unit) =
    CompositionLocalProvider(LocalColorScheme provides colorScheme, LocalTypography provides typography, content = content)

@RequiresOptIn
annotation class ExperimentalMaterial3Api
