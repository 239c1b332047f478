/*
 * Stand-in for Jetpack Compose's runtime (not a renderer). A composable is a plain function; the
 * composer keeps a tree of nodes (kind, text, tap and typing callbacks, children) with positional
 * slots per node for remembered values, and composes its content again from the root when a state
 * it handed out is written. The tree prints as indented text: that is the screen.
 */
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY)
annotation class Composable

interface Composer {
    val skipping: Boolean

    fun skipToGroupEnd()

    companion object {
        val Empty = object : Any() {
            override fun toString() = "Empty"
        }
    }
}

/** Notified when a remembered value enters or leaves the composition. */
interface RememberObserver {
    fun onRemembered() {}

    fun onForgotten() {}
}

class Node(var kind: String) {
    var text: String? = null
    var onClick: (() -> Unit)? = null
    var onValueChange: ((String) -> Unit)? = null
    val props = linkedMapOf<String, Any?>()
    val children = mutableListOf<Node>()
    internal var slots = mutableListOf<Any?>()
    internal var slotIndex = 0
    internal var lastRead = false
    internal var old: Node? = null
    internal var adopted = false
    private val key = kind

    internal fun child(kind: String): Node {
        val node = Node(kind)
        val previous = old?.children?.getOrNull(children.size)?.takeIf { it.key == kind && !it.adopted }
        if (previous != null) {
            previous.adopted = true
            node.slots = previous.slots
            node.old = previous
        }
        children += node
        return node
    }

    /** Every node of this tree, depth first. */
    fun all(): Sequence<Node> = sequenceOf(this) + children.asSequence().flatMap { it.all() }

    /** The first node whose text contains [text]. */
    fun find(text: String): Node? = all().firstOrNull { it.text?.contains(text) == true }

    /** Taps the first node showing [text], or the nearest tappable node around it. */
    fun tap(text: String): Boolean {
        val path = pathTo { it.text?.contains(text) == true } ?: return false
        val target = path.lastOrNull { it.onClick != null } ?: return false
        target.onClick!!()
        return true
    }

    /** Types [value] into the first text field. */
    fun type(value: String): Boolean {
        val field = all().firstOrNull { it.onValueChange != null } ?: return false
        field.onValueChange!!(value)
        return true
    }

    private fun pathTo(match: (Node) -> Boolean): List<Node>? {
        if (match(this)) return listOf(this)
        for (c in children) c.pathTo(match)?.let { return listOf(this) + it }
        return null
    }

    fun print(indent: String = ""): String = buildString {
        val shown = kind.isNotEmpty()
        if (shown) {
            append(indent).append(kind)
            text?.let { append(" \"").append(it).append('"') }
            props.forEach { (k, v) -> if (v != null && v != false) append(' ').append(k).append(if (v == true) "" else "=$v") }
            if (onClick != null) append(" [tap]")
            if (onValueChange != null) append(" [type]")
            append('\n')
        }
        children.forEach { append(it.print(if (shown) "$indent  " else indent)) }
    }

    override fun toString() = print()

    internal fun forget() {
        if (!adopted) slots.forEach { (it as? RememberObserver)?.onForgotten() }
        children.forEach { it.forget() }
    }
}

class ComposerImpl(private var content: (() -> Unit)? = null) : Composer {
    var root = Node("")
        private set
    private var stack = ArrayDeque(listOf(root))
    private var locals: Map<CompositionLocal<*>, Any?> = emptyMap()
    private var scheduled = false
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    val current: Node get() = stack.last()

    /** True while the current node is new in this pass. */
    val inserting: Boolean get() = current.old == null && current !== root

    override val skipping: Boolean get() = false

    override fun skipToGroupEnd() {}

    /** Sets the root content and composes it. */
    fun setContent(content: () -> Unit) {
        this.content = content
        synchronized(active) { active += this }
        compose()
    }

    fun dispose() {
        synchronized(active) { active -= this }
        root.forget()
    }

    /** Composes the content again from the root. */
    fun compose() {
        scheduled = false
        val previous = root
        previous.adopted = true
        root = Node("").also { it.old = previous; it.slots = previous.slots }
        stack = ArrayDeque(listOf(root))
        within { content?.invoke() }
        previous.forget()
    }

    internal fun invalidate() {
        if (content == null || scheduled) return
        scheduled = true
        handler.post { if (scheduled) compose() }
    }

    /** Runs [block] with this as the composer that source-form composables use. */
    fun <T> within(block: () -> T): T {
        val outer = currentOrNull
        currentOrNull = this
        try {
            return block()
        } finally {
            currentOrNull = outer
        }
    }

    fun startNode(kind: String): Node = current.child(kind).also { stack.addLast(it) }

    fun endNode() {
        stack.removeLast()
    }

    fun startReusableNode() {
        startNode("Layout")
    }

    fun createNode(factory: Any?) {}

    fun useNode() {}

    fun startReplaceGroup(key: Int) {}

    /** Ends a node when [isNode], else a group (groups hold no state here). */
    fun end(isNode: Boolean) {
        if (isNode) endNode()
    }

    fun rememberedValue(): Any? {
        val node = current
        if (node.slotIndex >= node.slots.size) node.slots.add(Composer.Empty)
        node.lastRead = true
        return node.slots[node.slotIndex++]
    }

    fun updateRememberedValue(value: Any?) {
        val node = current
        if (node.lastRead) node.slots[node.slotIndex - 1] = value else node.slots.add(node.slotIndex++, value)
        node.lastRead = false
        (value as? RememberObserver)?.onRemembered()
    }

    fun changed(value: Any?): Boolean {
        val stored = rememberedValue()
        if (stored == value) return false
        updateRememberedValue(value)
        return true
    }

    fun changedInstance(value: Any?): Boolean {
        val stored = rememberedValue()
        if (stored === value) return false
        updateRememberedValue(value)
        return true
    }

    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = true

    val compositeKeyHashCode: Long get() = stack.fold(17L) { h, n -> h * 31 + n.kind.hashCode() + n.children.size }

    fun currentCompositionLocalScope(): Map<CompositionLocal<*>, Any?> = locals

    @Suppress("UNCHECKED_CAST")
    fun <T> consume(local: CompositionLocal<T>): T =
        if (locals.containsKey(local)) locals[local] as T else local.defaultValue()

    fun <T> provide(values: Array<out ProvidedValue<*>>, content: () -> T): T {
        val outer = locals
        locals = outer + values.map { it.local to it.value }
        try {
            return content()
        } finally {
            locals = outer
        }
    }

    companion object {
        internal var currentOrNull: ComposerImpl? = null
        private val active = mutableSetOf<ComposerImpl>()

        /** Asks every composer with content to compose again. */
        fun invalidateAll() {
            synchronized(active) { active.toList() }.forEach { it.invalidate() }
        }
    }
}

/** The composer that source-form composables draw into. */
val currentComposer: ComposerImpl
    get() = ComposerImpl.currentOrNull ?: error("No composition is running")
