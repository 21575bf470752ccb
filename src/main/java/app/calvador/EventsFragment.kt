/*
 * Shows a vertical, paged list of events with a clickable icon, wiring view model, adapter and
 * binding together in onViewCreated. The view model and adapter are created lazily on first use.
 * onViewCreated configures the RecyclerView and routes icon clicks and paged-list updates through
 * EventsActionHandler. It also observes the view model's messages with errorObserver. All
 * observers use viewLifecycleOwner, so they stop when the view is destroyed.
 */
package app.calvador

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentCalvaDorBinding
import app.filter.ui2.ChangeObserver
import app.information.FunctionObserver
import app.messages2.PlaceholderHolder
import app.pointshistory.ViewModelFactoryProvider
import app.ui.BaseFragment
import app.ui.LastItemSpacingDecoration
import app.ui.PhotoLoader
import app.ui3.viewBinding
import galdavia.organization.ViewModelProviderLambda

class EventsFragment : BaseFragment<PlaceholderHolder>() {

    val layoutRes: Int = 2131558518

    /**
     * NONE skips locking, so the first access must not race across threads.
     */
    val viewModelLazy: Lazy<EventsViewModel> =
        lazy(LazyThreadSafetyMode.NONE) { ViewModelFactoryProvider(
            this, ViewModelProviderLambda(this, 8), 29
        ).invoke() as EventsViewModel }

    val adapter: Lazy<ConsumedServicesAdapter> =
        lazy { ConsumedServicesAdapter() }

    val binding: FragmentCalvaDorBinding by viewBinding(
        EventsBindingFunction.BINDER)

    val errorObserver = ChangeObserver(this, 1)

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            val dimension = resources.getDimension(2131165302).toInt()
            addItemDecoration(LastItemSpacingDecoration(dimension))
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            // EventsActionHandler with id 0 submits pages to this same lazy adapter.
            adapter = this@EventsFragment.adapter.value
            setHasFixedSize(true)
        }

        // Id 1 makes a click on the image call onIconClick.
        PhotoLoader.setOnClickAction(binding.imageView, EventsActionHandler(this, 1))

        viewModelLazy.value.run {

            messageLiveData.observe(
                viewLifecycleOwner,
                errorObserver
            )

            eventsPagedList.observe(
                viewLifecycleOwner,
                FunctionObserver(24, EventsActionHandler(
                    this@EventsFragment, 0
                ))
            )
        }
    }

    companion object
}
