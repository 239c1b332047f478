/*
 * Stand-in for Compose's compiled composable lambdas: a wrapper that replays its block with the
 * composer and flags it is called with (two arguments, or a scope first), and its remembered form.
 */
package androidx.compose.runtime.internal

import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.FunctionBase

@Suppress("UNCHECKED_CAST")
class ComposableLambdaImpl(val key: Int, var block: Any, val tracked: Boolean) :
    Function2<Any?, Any?, Unit>, Function3<Any?, Any?, Any?, Unit>, FunctionBase<Unit> {
    /** Kotlin's casts to a function type check this: the wrapper passes as its block's kind. */
    override val arity: Int
        get() = when (val b = block) {
            is FunctionBase<*> -> b.arity
            is Function3<*, *, *, *> -> 3
            else -> 2
        }

    override fun invoke(composer: Any?, changed: Any?) {
        (block as Function2<Any?, Any?, Any?>)(composer, changed)
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        (block as Function3<Any?, Any?, Any?, Any?>)(scope, composer, changed)
    }
}

object ComposableLambdaKt {
    /** Keeps one lambda per call site in the composer's slot; a later pass hands it the new [block]. */
    fun rememberComposableLambda(key: Int, block: Any, composer: ComposerImpl): ComposableLambdaImpl {
        val stored = composer.rememberedValue()
        if (stored is ComposableLambdaImpl) return stored.also { it.block = block }
        return ComposableLambdaImpl(key, block, true).also { composer.updateRememberedValue(it) }
    }
}
