/*
 * Provides one reusable function object whose behaviour is chosen by kind, with index as its
 * integer argument and target as the object it acts on. Each branch casts target, and in some
 * branches the invoked value, to the type that kind expects. The branch then forwards to a
 * listener, posts state to LiveData, or shows a message. invoke always returns Unit, and a kind
 * paired with the wrong target type fails with ClassCastException at the cast.
 */
package app.calendar.dialog

import app.adapter.item.CommentAdapter
import app.calvador.EventsViewModel
import app.list.FilteredListViewModel
import app.map.adapter.ClusterAdapter
import app.lanvonia.MapPlacesViewModel
import app.messages2.IntClickHandler
import app.pass.adapter.GaldaviaQrAdapter
import io.reactivex.rxjava3.disposables.Disposable
import app.shop3.FavoriteViewModel
import app.ui.AlternateConfigMode
import app.ui.BaseViewModel
import app.ui.DefaultConfigMode
import app.ui3.DialogHelper2
import com.weltevik.managetogether.core.models.BasicNewResponse
import com.weltevik.managetogether.core.models.MessageData
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.GaldaviaQr
import com.weltevik.managetogether.core.models.ShopFavoriteResponse
import timber.log.Timber
import feed.FeedViewModel
import messages.MessageListAdapter
import app.ui.views.ViewUtils
import ui.items.ListAdapterHolder
import ui.workers.SelectionAdapter

class DispatchLambda(
	val index: Int,
	val kind: Int,
	val target: Any?,
) : Function1<Any?, Any> {

	/**
	 * Takes the arguments as index, target, kind and reorders them for the primary constructor.
	 */
	constructor(index: Int, target: BaseViewModel, kind: Int) : this(index, kind, target)

	/**
	 * Kinds 1–6, 10, 12 and 13 never read value; they work only from index and target.
	 */
	override fun invoke(value: Any?): Any {
		when (kind) {
			// A null response means no reply arrived, so two fixed string resources are shown
			// instead of server text.
			0 -> {
				val fragment = target as EventDetailFragment
				val response = value as BasicNewResponse<*, *>?
				val binding = EventDetailFragment.lazyHolder
				if (response != null) {
					val title = (response.message as MessageData?)?.title
					val text = (response.message as MessageData?)?.text
					DialogHelper2.showMessage(fragment, title, text)
					if (response.status) {
						ViewUtils.setVisible(fragment.getBinding3().actionView, false, false)
						ViewUtils.setVisible(fragment.getBinding3().successView, true, false)
						// Reloads the event using index as its id, so index 42 becomes
						// loadById("42").
						fragment.viewModel.loadById(index.toString())
					}
				}
				else {
					DialogHelper2.showMessage(
						fragment,
						fragment.getString(2131951693),
						fragment.getString(2131951667)
					)
				}
			}
			1 -> {
				val adapter = target as GaldaviaQrAdapter
				val listener = adapter.listener
				// When no listener is set, or the item at index is null, nothing happens.
				if (listener != null) {
					(adapter.currentList?.get(index) as GaldaviaQr?)?.let { listener.invoke(it) }
				}
			}
			2 -> {
				val holder = target as IntClickHandler
				holder.value.invoke(index)
			}
			3 -> {
				val holder = target as ListAdapterHolder
				val callback = holder.value
				// The item at index is looked up only when a callback exists.
				if (callback != null) {
					callback.invoke(holder.items.get(index))
				}
			}
			4 -> {
				val adapter = target as MessageListAdapter
				(adapter.currentList?.get(index) as MessageWrapper?)?.let(adapter.onItemLongClickListener)
			}
			5 -> {
				val adapter = target as CommentAdapter
				val clickListener = adapter.clickListener
				// The comment at index is read before the listener runs.
				val item = adapter.comments.get(index)
				(clickListener as (Any?) -> Any?).invoke(item)
			}
			6 -> {
				val adapter = target as app.list.MessageListAdapter
				(adapter.currentList?.get(index) as MessageWrapper?)?.let(adapter.fragmentCallbacks)
			}
			// value must be a non-null Throwable. The posted pair includes index so observers can
			// tell which load failed; the error is then logged.
			7 -> {
				val viewModel = target as FilteredListViewModel
				val error = value as Throwable
				viewModel.stateLiveData2.postValue(Pair(DefaultConfigMode.SECOND, index))
				Timber.e(error)
			}
			8 -> {
				val viewModel = target as FavoriteViewModel
				val response = value as ShopFavoriteResponse?
				if (response == null || !response.isSuccessStatus) {
					viewModel.resultLiveData.setValue(Pair(index, false))
				}
			}
			9 -> {
				val viewModel = target as FeedViewModel
				val disposable = value as Disposable
				// Only index 0 posts AlternateConfigMode; any other index does nothing.
				if (index == 0) {
					viewModel.pagedList.postValue(AlternateConfigMode)
				}
			}
			10 -> {
				val adapter = target as ClusterAdapter
				// Runs nothing if no click handler is set.
				adapter.onItemClick?.let { it(adapter.clusters[index]) }
			}
			11 -> {
				val viewModel = target as MapPlacesViewModel
				val error = value as Throwable
				viewModel.pageLoadState.postValue(Pair(DefaultConfigMode.SECOND, index))
				Timber.e(error)
			}
			12 -> {
				val adapter = target as app.galdavia.list.GaldaviaQrAdapter
				val handler = adapter.clickListener
				if (handler != null) {
					(adapter.currentList?.get(index) as GaldaviaQr?)?.let { handler.invoke(it) }
				}
			}
			13 -> {
				val adapter = target as SelectionAdapter
				val listener = adapter.selectionListener
				if (listener != null) {
					// Passes index to the listener boxed as an Integer.
					listener.invoke(Integer.valueOf(index))
				}
			}
			else -> {
				// Covers every kind outside 0–13, including negative values, and expects an
				// EventsViewModel as the target.
				val viewModel = target as EventsViewModel
				val disposable = value as Disposable
				if (index == 0) {
					viewModel.messageLiveData.postValue(AlternateConfigMode)
				}
			}
		}
		// Every branch ends here, so invoke returns Unit regardless of kind.
		return Unit
	}
}
