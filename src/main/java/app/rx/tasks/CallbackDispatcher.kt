/*
 * Turns one function object into many different callbacks. The constructor's selector chooses
 * which branch invoke runs, first and second hold the values that branch was built with, and p1 is
 * the argument of each call. Each branch casts these three to the types it expects, then hands
 * them on to an adapter listener, a view model, LiveData or a dialog. A selector paired with
 * values of other types fails with a ClassCastException at the first cast, and any selector
 * outside 0 to 28 runs the category-adapter branch.
 */
package app.rx.tasks

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.paging.PageKeyedDataSource
import app.adapter.list.CategoryAdapter
import app.adapter.item.CommentAdapter
import app.comments.answers.AnswerCommentAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.dialog2.ActionAdapter
import app.dialog2.AppDialogFragment
import app.events2.EventAdapter
import presentation.filter.FilterAdapter
import presentation.filter.SelectorViewHolder
import app.health.MyHealthViewModel
import app.myhealth.MyHealthClickHandler
import app.list2.MyIdeasViewModel
import app.list.FilteredListViewModel
import messages.MessageListAdapter
import messages.MessageViewModel
import app.messages.comments.MessageCommentAdapter
import news.NewsViewModel
import app.news.NewsAdapter
import app.map2.DataAreaState
import app.map2.DataObjectState
import app.opendata.EmptyState
import app.map2.MapFilterViewModel
import paging2.PageDataSource
import app.shop3.ShopFragment
import app.shop2.ShopOrderViewModel
import app.shop.ui.ShopFilterSheet
import app.adapter.panel.OrderItemSheet
import app.paging.ShopOrdersAdapter
import app.paging.ShopOrdersCallback
import transport.TransportBindCardDialog
import app.garlanor.GarlaNorViewModel
import app.transport.cards.GarlaNorItemAdapter
import app.ui.LoadState
import app.ui.QrFilterData
import app.ui.SingleLiveEvent
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.BasicNewResponse
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.CategoryObject
import com.weltevik.managetogether.core.models.Comment
import com.weltevik.managetogether.core.models.DialogButtonAction
import com.weltevik.managetogether.core.models.EventResponse
import com.weltevik.managetogether.core.models.Filters
import com.weltevik.managetogether.core.models.HealthUserObject
import com.weltevik.managetogether.core.models.MessageResult
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.MyHealthResultModel
import com.weltevik.managetogether.core.models.MyIdeaResponse
import com.weltevik.managetogether.core.models.News
import com.weltevik.managetogether.core.models.NewsModel
import com.weltevik.managetogether.core.models.OpenDataResponse
import com.weltevik.managetogether.core.models.PersonalQrListResponse
import com.weltevik.managetogether.core.models.GaldaviaQr
import com.weltevik.managetogether.core.models.ReportCoAuthors
import com.weltevik.managetogether.core.models.SelectedShopFilter
import com.weltevik.managetogether.core.models.ShopItemResponse
import com.weltevik.managetogether.core.models.ShopOrderItem
import com.weltevik.managetogether.core.models.ShopOrdersResponse
import app.garlanor.ViewModelLambda as GarlaNorResponse

/**
 * The three constructor values never change, so one instance can be invoked any number of times
 * and only p1 differs between calls.
 */
class CallbackDispatcher(val selector: Int, val first: Any?, val second: Any?) : (Any?) -> Any {

    /**
     * Every branch returns Unit except selector 23, which returns its predicate's Boolean, so
     * callers of the other selectors can ignore the result.
     */
    override fun invoke(p1: Any?): Any {
        when (selector) {
            0 -> {
                val pairData = first as Pair<String?, Int>?
                val viewModel = second as RatingViewModel?
                var p1Value: MessageWrapper? = if (p1 != null) p1 as MessageWrapper else null

                // The wrapper is stored in message before messageLiveData is set, so an observer
                // that reads viewModel.message already sees the new wrapper.
                if (p1Value != null) {
                    viewModel!!.message = p1Value!!
                    viewModel.messageLiveData.value = viewModel.message
                }
                // The dialog payload is set after the message, so its observers run with the
                // message already in place; a null pair leaves the dialog state untouched.
                if (pairData != null) {
                    viewModel!!.showRateDialogState.value = pairData
                }

                return Unit
            }
            1 -> {
                val commentAdapter = first as CommentAdapter
                val personalCard = second as Comment
                p1 as View
                // The clicked view is only cast and not used; the reply listener gets the
                // comment's personal card, and a null listener makes the click do nothing.
                commentAdapter.replyListener?.invoke(personalCard.personalCard)

                return Unit
            }
            2 -> {
                val networkObservable = first as PageDataSource
                val callback = second as PageKeyedDataSource.LoadInitialCallback<Int?, GaldaviaQr?>
                val newData = p1 as PersonalQrListResponse

                // The status counts are broadcast on the bus before the page is delivered, so
                // listeners see them no later than the list.
                networkObservable.rxBus.subject.onNext(QrFilterData(newData.statuses))

                // No key comes before the first page and the next load asks for key 2, so this
                // initial result counts as page 1.
                callback.onResult(newData.qrs, null, 2)

                return Unit
            }
            3 -> {
                val eventAdapter = first as EventAdapter
                val eventResponse = second as EventResponse
                p1 as View
                // The listener receives both the event and its id.
                eventAdapter.listener.invoke(eventResponse, eventResponse.id)

                return Unit
            }
            4 -> {
                val filterAdapter = first as FilterAdapter
                val viewHolder = second as SelectorViewHolder
                p1 as View
                // The position is read when the click happens, not when the row was bound, and
                // that one position serves as both the reported index and the index into statuses.
                filterAdapter.listener.invoke(
                    viewHolder.absoluteAdapterPosition,
                    filterAdapter.statuses[viewHolder.absoluteAdapterPosition]
                )

                return Unit
            }
            5 -> {
                val liveEvent = first as SingleLiveEvent?
                val observer = second as Observer<Any?>
                // compareAndSet clears the pending flag as it reads it, so only the first call
                // after a new value reaches its observer; a second observer, or a repeat call,
                // finds false and gets nothing.
                if (liveEvent!!.pending.compareAndSet(true, false)) {
                    observer.onChanged(p1)
                }

                return Unit
            }
            6 -> {
                val messageListAdapter = first as MessageListAdapter
                val parentMessage = second as Comment
                p1 as View
                // The click listener gets the parent message's personal card; a null listener
                // ignores the click.
                messageListAdapter.itemClickListener?.invoke(parentMessage.personalCard)

                return Unit
            }
            7 -> {
                val messageViewModel = first as MessageViewModel
                val action = second as ((MessageResult?) -> Unit)?
                val p1Value = p1 as Pair<MessageResult?, Filters>

                // postValue queues the loading state for the main thread, so this branch can run
                // from a background thread.
                messageViewModel.loadState.postValue(LoadState.Loading)

                // The name is looked up only when themeId is -1, by finding a theme whose id is
                // also -1; if none matches, themeName keeps its old value.
                if (messageViewModel.filters.themeId == -1) {
                    p1Value.second.themes.find { it.id == messageViewModel.filters.themeId }?.name?.let {
                        messageViewModel.filters.themeName = it
                    }
                }

                // Only the result half of the pair reaches the action; with a null action this
                // branch only posts the loading state.
                action?.invoke(p1Value.first)

                return Unit
            }
            8 -> {
                val healthFragmentAction = first as (List<HealthUserObject>?) -> Unit
                val myHealthViewModel = second as MyHealthViewModel
                val newData = p1 as BasicResponse<List<HealthUserObject>?, *>
                // The fragment gets the list before the ids are saved to preferences.
                healthFragmentAction(newData.data)

                // The ids are joined with commas, so ids 3 and 7 give "3,7"; both a null list and
                // an empty list store "".
                myHealthViewModel.preferences.digitalSystems =
                    newData.data?.joinToString(",", transform = { it.id.toString() }) ?: ""

                return Unit
            }
            9 -> {
                val adapter = first as ShopOrdersAdapter
                val item = second as ShopOrderItem
                p1 as View
                // binding is a nullable function that gets the clicked order item.
                adapter.binding?.invoke(item)

                return Unit
            }
            10 -> {
                val callback = first as (ShopOrdersResponse?) -> Unit
                val callBack = second as ShopOrdersCallback
                val data = p1 as ShopOrdersResponse?

                callback(data)

                // The callback sees the response before LiveData observers do. setValue has to run
                // on the main thread.
                callBack.liveData.setValue(data)

                return Unit
            }
            11 -> {
                val click = first as MyHealthClickHandler
                val resultModel = second as MyHealthResultModel
                p1 as View

                // The result's link goes to the fragment handler; if that handler is null, nothing
                // happens.
                click.fragment?.invoke(resultModel.link)

                return Unit
            }
            12 -> {
                val fileClick = first as (String?) -> Unit
                val holder = second as AdapterDelegateViewBindingViewHolder<*, *>
                p1 as View

                // holder.item is read at click time, so the status comes from the row's current
                // item.
                fileClick(
                    (holder.item as ReportCoAuthors).userAuthorStatus
                )

                return Unit
            }
            13 -> {
                val files = first as AnswerCommentAdapter
                val personalCard = second as Comment
                p1 as View
                // Answer comments are handled the same way as selector 1: the reply listener gets
                // the comment's personal card.
                files.replyListener?.invoke(personalCard.personalCard)

                return Unit
            }
            14 -> {
                val status = first as Boolean?
                val noticeFriendSheet = second as OrderItemSheet
                val dialog = p1 as AppCompatDialogFragment?
                dialog!!.dismiss()
                // The message dialog is always dismissed. The sheet's handler runs, and the sheet
                // closes, only when status is exactly true; null or false leave the sheet open.
                if (status == true) {
                    noticeFriendSheet.clickHandler?.invoke()
                    noticeFriendSheet.dismiss()
                }

                return Unit
            }
            15 -> {
                val avatars = first as MessageCommentAdapter
                val personalCard = second as Comment
                p1 as View
                // The callback gets the comment's personal card.
                avatars.callback?.invoke(
                    personalCard.personalCard
                )

                return Unit
            }
            16 -> {
                val viewModel = first as ShopOrderViewModel
                val callback = second as (String?, Boolean) -> Unit
                val data = p1 as BasicNewResponse<List<*>?, *>
                // The callback's Boolean marks an error. On success the addresses are stored and
                // it gets (null, false); on failure it gets the response message and true.
                if (data.status) {
                    viewModel.getAddressesData().setValue(data.data)
                    callback(null, false)
                } else callback(data.message as String?, true)

                return Unit
            }
            17 -> {
                val ideaActionFactory = second as (List<*>) -> Unit
                val myIdeasViewModel = first as MyIdeasViewModel
                val response = p1 as BasicResponse<MyIdeaResponse?, *>
                // Loading stops and further loading is switched off for every response. The list
                // callback runs only when ideas is non-null.
                myIdeasViewModel.setLoadState(false)
                myIdeasViewModel.loadingEnabled = false
                response.data?.ideas?.let { ideaActionFactory(it) }

                return Unit
            }
            18 -> {
                val adapter = first as GarlaNorItemAdapter
                val response = second as GarlaNorResponse
                p1 as View
                // A click on a card row hands the listener the whole cards list of the captured
                // response.
                adapter.listener?.invoke(response.cards)

                return Unit
            }
            19 -> {
                val bindCardDialog = first as TransportBindCardDialog
                val response = second as BasicNewResponse<Unit?, *>?
                val dialog = p1 as AppCompatDialogFragment?
                // The app's message dialog has closed itself when it calls back with no dialog.
                dialog?.dismiss()
                // viewModelLazy.value gives the dialog's view model, creating it the first time it
                // is read.
                val viewModel = bindCardDialog.viewModelLazy.value as GarlaNorViewModel
                // A response posts its status as the result; a missing response posts null to
                // liveResult so observers still get an outcome.
                if (response != null) viewModel.postResult(response.status) else viewModel.liveResult.postValue(null)
                // The bind dialog closes in both cases, after the result has been posted.
                bindCardDialog.dismiss()

                return Unit
            }
            20 -> {
                val shopItemResponse = first as ShopItemResponse
                val shopFragment = second as ShopFragment
                val view = p1 as String?
                shopItemResponse.gifts?.firstOrNull { item -> item.id.toString() == view }?.let { item ->
                    shopFragment.viewModel.showItemDetails(item, shopFragment)
                }

                return Unit
            }
            21 -> {
                val viewModel = first as NewsViewModel
                val callback = second as ((List<NewsModel?>) -> Unit)?
                val data = p1 as News?
                var nextPageId: Int? = null

                if (data != null) {
                    val news = data.news
                    // The last item's news_prev_id is the key of the next page. If the last item
                    // has news_prev_id 40, pageNumber becomes 40; an empty or null list gives no
                    // key.
                    val nextPageNotify = if (news != null && news.isNotEmpty()) news[news.size - 1] else null
                    if (nextPageNotify != null) nextPageId = nextPageNotify.news_prev_id
                    // Only the paged list's own loads move it: NewsFragment.onCreate's answer (no callback) may land
                    // as the list's first load is asked for, which would then ask for the page after it (empty).
                    if (callback != null) viewModel.pageNumber = nextPageId
                    // The items are handed over only when a next key exists; otherwise the
                    // callback gets an empty list.
                    if (nextPageId != null) callback?.invoke(data.news ?: listOf())
                    else callback?.invoke(listOf())
                }

                // The loading flag and firstLoad reset even when the response is null.
                viewModel.loadingState.postValue(false)
                viewModel.firstLoad = false

                return Unit
            }
            22 -> {
                val fragment = first as ShopFilterSheet
                val shopFilterBottomSheet = second as AppDialogFragment
                p1 as DialogFragment

                // Every selection, minPrice included, returns to its default.
                val filter = SelectedShopFilter(
                )
                // The view model gets the fresh default filter first, then each widget below is
                // reset to match it.
                fragment.viewModel.selectedFilter = filter
                fragment.binding.sortSpinner.setSelection(0)
                fragment.binding.labelGroup.clearCheck()
                // Both slider thumbs move to the two ends of the slider's range.
                fragment.binding.priceSlider.values =
                    listOf(fragment.binding.priceSlider.valueFrom, fragment.binding.priceSlider.valueTo)
                // The label shows the range ends as whole numbers, so a range of 0.0 to 5000.0
                // reads as 0 and 5000.
                fragment.binding.priceText.text = String.format(
                    fragment.getString(R.string.result_price_message),
                    fragment.binding.priceSlider.valueFrom.toInt(),
                    fragment.binding.priceSlider.valueTo.toInt()
                )
                fragment.updateButtons()
                fragment.updateButtons()
                // Once the buttons are refreshed, the current page is selected again, and only
                // then does the confirmation dialog close.
                fragment.selectCurrentPage()
                shopFilterBottomSheet.dismiss()

                return Unit
            }
            23 -> {
                val lambdaParam = first as String
                val index = p1 as Int
                val charRegex = second as Function1<CharSequence, Boolean>
                // The predicate tests up to four characters starting at index. For "abcdef" at
                // index 4, the end of 8 is past the length and is clamped to 6, which gives "ef".
                // An end that overflows below zero is clamped to the length in the same way.
                return charRegex(
                    lambdaParam.subSequence(
                        index,
                        (index + 4).let { if (it < 0 || it > lambdaParam.length) lambdaParam.length else it }
                    )
                )
            }
            24 -> {
                val newsAdapter = first as NewsAdapter
                val newsModel = second as NewsModel
                p1 as View
                // The news adapter's click listener gets the clicked model; a null listener
                // ignores the click.
                newsAdapter.clickListener?.invoke(newsModel)

                return Unit
            }
            25 -> {
                val buttonAction = first as DialogButtonAction
                val actionAdapter = second as ActionAdapter
                p1 as View
                // The button's action receives the adapter's listener rather than the clicked
                // view.
                buttonAction.action.invoke(actionAdapter.listener)

                return Unit
            }
            26 -> {
                val adapter = first as AppDialogFragment
                val dialogSpec = second as AppDialogSpec
                p1 as View
                // Without urlText the click does nothing; otherwise the link opens through an
                // ACTION_VIEW intent started from the dialog fragment.
                dialogSpec.urlText?.let {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    adapter.startActivity(browserIntent)
                }

                return Unit
            }
            27 -> {
                val status = first as Boolean
                val viewModel = second as MapFilterViewModel
                val response = p1 as BasicResponse<OpenDataResponse?, *>
                // A true status asks for category objects again before the new state is chosen.
                if (status) viewModel.loadCategoryObjects()

                // A successful response with data shows its areas when present, and otherwise its
                // objects; null objects give an empty list, so status true with neither field
                // gives DataObjectState of nothing. A failed response or missing data gives
                // EmptyState.
                viewModel.state =
                    if (response.status && response.data != null) {
                        if (response.data!!.areas != null) DataAreaState(response.data!!.areas!!) else DataObjectState(response.data!!.objects ?: listOf())
                        } else EmptyState()
                viewModel.showState(viewModel.state)

                return Unit
            }
            28 -> {
                val filters = first as FilteredListViewModel
                val action = second as ((MessageResult?) -> Unit)?
                val pairData = p1 as Pair<MessageResult?, Filters>

                // This matches selector 7 step for step, but for FilteredListViewModel: post the
                // loading state, fill in themeName only for themeId -1, then pass on the result.
                filters.loadState.postValue(LoadState.Loading)

                if (filters.filters.themeId == -1) {
                    pairData.second.themes.find { it.id == filters.filters.themeId }?.name?.let {
                        filters.filters.themeName = it
                    }
                }

                action?.invoke(pairData.first)

                return Unit
            }
            else -> {
                val adapter = first as CategoryAdapter
                val category = second as CategoryObject
                p1 as View
                // The new selection is stored before the listener runs, and every row is redrawn
                // afterwards so the old highlight goes away.
                adapter.selectedId = category.cat_id
                adapter.listener?.invoke(category)
                adapter.notifyDataSetChanged()

                return Unit
            }
        }
    }
}
