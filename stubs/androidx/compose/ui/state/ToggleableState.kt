/*
 * Stand-in for Compose UI's toggleable state.
 */
package androidx.compose.ui.state

enum class ToggleableState { On, Off, Indeterminate }
