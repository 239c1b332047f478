/*
 * Stand-in for Compose's state, remember, effects and composition locals (see Composer.kt).
 * Writing a state handed out here asks every composer with content to compose again.
 */
package androidx.compose.runtime

import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T

    operator fun component1(): T = value

    operator fun component2(): (T) -> Unit = { value = it }
}

open class SnapshotMutableStateImpl<T>(initial: T) : MutableState<T> {
    @Volatile
    private var stored = initial
    override var value: T
        get() = stored
        set(value) {
            if (stored == value) return
            stored = value
            ComposerImpl.invalidateAll()
        }

    override fun toString() = "MutableState(value=$stored)"
}

/**
 * The policy is ignored and writes are always compared with ==, unlike Compose, where
 * neverEqualPolicy or referentialEqualityPolicy change that test.
 */
fun <T> mutableStateOf(value: T, policy: Any? = null): MutableState<T> = SnapshotMutableStateImpl(value)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

private class Remembered(val keys: List<Any?>, val value: Any?) : RememberObserver {
    override fun onRemembered() {
        (value as? RememberObserver)?.onRemembered()
    }

    override fun onForgotten() {
        (value as? RememberObserver)?.onForgotten()
    }
}

/** Keeps the value of [calculation] in the current node's next slot until one of [keys] changes. */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> remember(vararg keys: Any?, calculation: () -> T): T {
    val composer = currentComposer
    val stored = composer.rememberedValue()
    val keyList = keys.toList()
    if (stored is Remembered && stored.keys == keyList) return stored.value as T
    (stored as? Remembered)?.onForgotten()
    val value = calculation()
    composer.updateRememberedValue(Remembered(keyList, value))
    return value
}

private class EffectJob(private val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
    /**
     * Effects run on Dispatchers.Main in their own scope, whereas Compose launches them in the
     * composition's own coroutine context.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onRemembered() {
        scope.launch(block = block)
    }

    override fun onForgotten() = scope.cancel()
}

/** Runs [block] when it enters the composition and again whenever one of [keys] changes. */
@Composable
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    remember(*keys) { EffectJob(block) }
}

private class ScopeHolder : RememberObserver {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onForgotten() = scope.cancel()
}

@Composable
fun rememberCoroutineScope(): CoroutineScope = remember { ScopeHolder() }.scope

abstract class CompositionLocal<T>(private val defaultFactory: () -> T) {
    internal fun defaultValue(): T = defaultFactory()

    @get:Composable
    val current: T get() = currentComposer.consume(this)
}

class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T) = ProvidedValue(this, value)
}

class ProvidedValue<T>(val local: CompositionLocal<T>, val value: T)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T) = ProvidableCompositionLocal(defaultFactory)

@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    currentComposer.provide(values, content)
}
