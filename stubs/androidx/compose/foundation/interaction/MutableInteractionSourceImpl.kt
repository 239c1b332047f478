/*
 * Stand-in for Compose foundation's interaction source (no interactions are emitted here).
 */
package androidx.compose.foundation.interaction

class MutableInteractionSourceImpl
