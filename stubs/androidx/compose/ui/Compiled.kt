/*
 * Stand-in for the compiled forms of Compose UI's Modifier and Alignment companions and its
 * modifier helpers (materialize, composed).
 */
package androidx.compose.ui

object `Modifier$Companion` {
    val `$$INSTANCE`: Modifier get() = Modifier
}

typealias `Alignment$Companion` = Alignment.Companion

object ComposedModifierKt {
    /** Modifiers need no resolving here. */
    fun materializeModifier(composer: androidx.compose.runtime.ComposerImpl, modifier: Modifier): Modifier = modifier

    fun composed(modifier: Modifier, factory: Any?): Modifier = modifier.element("composed", factory)
}
