/*
 * Stand-in for Compose animation's scope of visible content.
 */
package androidx.compose.animation

interface AnimatedVisibilityScope
