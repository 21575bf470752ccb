/*
 * Chains contexts into a left-leaning list where each node adds one element to the context on its
 * left. Lookups walk from the newest element leftward, fold visits elements from the oldest, and
 * equality compares which elements are held, ignoring their order.
 */
package coroutine.core

import app.company.DefinitionFactory
import java.io.Serializable

public class CombinedContext(
    val left: CoroutineContext,
    val element: ContextElement
) : CoroutineContext, Serializable {
    /**
     * The left side is folded first, so this node's element is applied last.
     */
    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun get(key: ContextKey): ContextElement? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun minusKey(key: ContextKey): CoroutineContext {
        // If this node's element has the key, dropping it leaves just left; otherwise the removal
        // goes into left, and this node is reused when nothing changed or collapses to its bare
        // element when left becomes empty.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this else
            context.fold(this, DefinitionFactory(9)) as CoroutineContext

    /**
     * Two combined contexts are equal when they hold the same elements.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext || other.size() != size()) return false
        var cur = this
        while (true) {
            if (!other.contains(cur.element)) return false
            val left = cur.left
            if (left is CombinedContext)
                cur = left
            else
                return other.contains(left as ContextElement) // every element is checked
        }
    }

    /**
     * Starts at 2 for this element and the innermost left, adding one per further CombinedContext;
     * for example, a chain of three nodes counts 4 elements.
     */
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            ++size
        }
    }

    private fun contains(element: ContextElement): Boolean =
        get(element.key) == element

    public override fun hashCode(): Int = left.hashCode() + element.hashCode()

    public override fun toString(): String = "[" + (fold("", DefinitionFactory(8)) as String) + "]"

}
