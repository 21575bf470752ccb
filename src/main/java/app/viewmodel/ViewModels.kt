package app.viewmodel

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import kotlin.reflect.KClass

/**
 * The view model of [clazz] from Koin, kept in the store that [owner] names (a ViewModelFactory,
 * Koin's ViewModelOwner or a ViewModelStoreOwner): the same instance for as long as that store lives.
 */
fun <T : ViewModel> ComponentCallbacks.getViewModel(
    owner: () -> Any?,
    clazz: KClass<T>,
    parameters: ParametersDefinition?,
): T {
    val store = when (val target = owner()) {
        is ViewModelFactory -> target.viewModelStore
        is ViewModelOwner -> target.storeOwner.viewModelStore
        is ViewModelStoreOwner -> target.viewModelStore
        else -> (this as ViewModelStoreOwner).viewModelStore
    }
    return resolveViewModel(clazz, store, scope = getKoinScope(), parameters = parameters)
}
