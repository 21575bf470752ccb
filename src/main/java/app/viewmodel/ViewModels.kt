package app.viewmodel

import android.content.ComponentCallbacks
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import kotlin.reflect.KClass

/**
 * The view model of [clazz] from Koin, kept in the store that [owner] names (a ViewModelFactory,
 * Koin's ViewModelOwner or a ViewModelStoreOwner): the same instance for as long as that store lives.
 */
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> ComponentCallbacks.getViewModel(
    owner: () -> Any?,
    clazz: KClass<T>,
    parameters: ParametersDefinition?,
): T {
    val target = owner()
    val storeOwner: Any = when (target) {
        is ViewModelFactory -> target.owner ?: this
        is ViewModelOwner -> target.storeOwner
        is ViewModelStoreOwner -> target
        else -> this
    }
    val store = (target as? ViewModelFactory)?.viewModelStore ?: (storeOwner as ViewModelStoreOwner).viewModelStore
    val extras = (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    return resolveViewModel(clazz, store, extras = extras, scope = getKoinScope(), parameters = parameters)
}
