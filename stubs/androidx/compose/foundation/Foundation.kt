/*
 * Stand-in for Compose foundation's modifiers: background, clickable and scrolling.
 */
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

/**
 * Shape is ignored here, and a disabled clickable adds nothing, unlike Compose, which keeps the
 * modifier and marks it disabled.
 */
fun Modifier.background(color: Color, shape: Shape? = null): Modifier = element("background", color)

fun Modifier.clickable(enabled: Boolean = true, role: Role? = null, onClick: () -> Unit): Modifier =
    if (enabled) element("clickable", onClick) else this

class ScrollState(var value: Int = 0)

@Composable
fun rememberScrollState(): ScrollState = remember { ScrollState() }

fun Modifier.horizontalScroll(state: ScrollState): Modifier = element("horizontalScroll", state)
