package app.adapters.delegates

import adapterdelegates.DiffItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as RowDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * A list row delegate (AdapterDelegates4 adapterDelegateViewBinding) as the search sheets build it:
 * [binding] inflates the row's view binding, [on] says which items it shows, [init] sets up each new
 * holder, [inflater] gives the inflater.
 */
@Suppress("FunctionName")
fun AdapterDelegate(
    binding: (Any?, Any?) -> Any?,
    on: (Any?, List<Any?>, Int) -> Boolean,
    init: (Any?) -> Any?,
    inflater: (ViewGroup) -> LayoutInflater
): RowDelegate<List<DiffItem>> =
    adapterDelegateViewBinding<DiffItem, DiffItem, ViewBinding>(
        { layoutInflater, parent -> binding(layoutInflater, parent) as ViewBinding },
        { item, items, position -> on(item, items, position) },
        inflater
    ) { init(this) }
