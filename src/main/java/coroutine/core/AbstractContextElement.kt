/*
 * A context element that is itself a one-element context: fold applies the operation once to it,
 * get returns it only for its own key, and plus folds the other context onto it, skipping that
 * work when the other context is EmptyContext.
 */
package coroutine.core

import app.company.DefinitionFactory
import app.resource.DefinitionRegistry

public abstract class AbstractContextElement(
    public override val key: ContextKey
) : ContextElement {

    public override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
        operation(initial, this)

    public override fun get(key: ContextKey): ContextElement? =
        if (this.key == key) this else null

    public override fun minusKey(key: ContextKey): CoroutineContext =
        DefinitionRegistry.minusElementKey(this, key)

    public override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this else // fast path to avoid constructing new list
            context.fold(this, DefinitionFactory(9)) as CoroutineContext
}
