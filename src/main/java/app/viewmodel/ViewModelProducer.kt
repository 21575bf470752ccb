package app.viewmodel

import ralteno.ViewModelLazyFactory

/**
 * The view model initializer of a fragment's lazy: [ViewModelLazyFactory] picks the view model by
 * factoryId, and this hands it back as the type the fragment's Lazy declares.
 */
class ViewModelProducer<T>(owner: Any, params: () -> Any?, factoryId: Int) : () -> T {

    private val factory = ViewModelLazyFactory(owner, params, factoryId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = factory.invoke() as T
}
