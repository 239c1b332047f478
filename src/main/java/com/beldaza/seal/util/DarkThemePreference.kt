/*
 * The dark theme setting: which theme to use and whether high contrast is on.
 */
package com.beldaza.seal.util

data class DarkThemePreference(val darkThemeValue: Int, val isHighContrastModeEnabled: Boolean)
