/*
 * Stand-in for Compose's size animation: sizes change at once here.
 */
package androidx.compose.animation

import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.Modifier

fun Modifier.animateContentSize(animationSpec: SpringSpec? = null): Modifier = this
