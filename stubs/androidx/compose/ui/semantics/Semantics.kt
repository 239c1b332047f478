/*
 * Stand-in for Compose UI's semantics: a configuration is a map from property keys to values;
 * the properties, actions and value types the app sets, and the semantics modifier.
 */
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import kotlin.reflect.KProperty

class SemanticsPropertyKey<T>(val name: String) {
    fun setValue(receiver: SemanticsPropertyReceiver, value: T) = receiver.set(this, value)

    operator fun setValue(receiver: SemanticsPropertyReceiver, property: KProperty<*>, value: T) = receiver.set(this, value)

    /**
     * This stub reads the value back from the configuration, whereas Compose UI throws
     * UnsupportedOperationException when a semantics property is read this way.
     */
    operator fun getValue(receiver: SemanticsPropertyReceiver, property: KProperty<*>): T = (receiver as SemanticsConfiguration)[this]

    override fun toString() = name
}

interface SemanticsPropertyReceiver {
    operator fun <T> set(key: SemanticsPropertyKey<T>, value: T)
}

/**
 * Unlike Compose UI's configuration, this one has no merging or clearing flags, so
 * clearAndSetSemantics marks nothing as cleared.
 */
class SemanticsConfiguration : SemanticsPropertyReceiver {
    val props = linkedMapOf<SemanticsPropertyKey<*>, Any?>()

    override fun <T> set(key: SemanticsPropertyKey<T>, value: T) {
        props[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: SemanticsPropertyKey<T>): T =
        if (key in props) props[key] as T else throw IllegalStateException("Key not present: $key")
}

object SemanticsProperties {
    val ContentDescription = SemanticsPropertyKey<String>("ContentDescription")
    val StateDescription = SemanticsPropertyKey<String>("StateDescription")
    val PaneTitle = SemanticsPropertyKey<String>("PaneTitle")
    val Role = SemanticsPropertyKey<Role>("Role")
    val LiveRegion = SemanticsPropertyKey<LiveRegionMode>("LiveRegion")
    val TraversalIndex = SemanticsPropertyKey<Float>("TraversalIndex")
    val Error = SemanticsPropertyKey<String>("Error")
    val Disabled = SemanticsPropertyKey<Unit>("Disabled")
    val ProgressBarRangeInfo = SemanticsPropertyKey<ProgressBarRangeInfo>("ProgressBarRangeInfo")
}

object SemanticsActions {
    val SetProgress = SemanticsPropertyKey<AccessibilityAction<(Float) -> Boolean>>("SetProgress")
}

data class AccessibilityAction<out T : Function<Boolean>>(val label: String?, val action: T?)

data class ProgressBarRangeInfo(val current: Float, val range: ClosedFloatingPointRange<Float>, val steps: Int = 0)

/**
 * Only Assertive exists here; Compose UI also has Polite.
 */
enum class LiveRegionMode { Assertive }

var SemanticsPropertyReceiver.contentDescription by SemanticsProperties.ContentDescription
var SemanticsPropertyReceiver.paneTitle by SemanticsProperties.PaneTitle
var SemanticsPropertyReceiver.role by SemanticsProperties.Role
var SemanticsPropertyReceiver.liveRegion by SemanticsProperties.LiveRegion
var SemanticsPropertyReceiver.traversalIndex by SemanticsProperties.TraversalIndex

object SemanticsModifierKt {
    /** Semantics made only of what [properties] sets; the content's own are dropped. */
    fun clearAndSetSemantics(modifier: Modifier, properties: (SemanticsPropertyReceiver) -> Unit): Modifier =
        modifier.element("semantics", SemanticsConfiguration().also(properties))
}
