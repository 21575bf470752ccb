/*
 * Serves a paged, filtered list of items whose pages are fetched from the repository using the
 * currently selected filters. For each requested page, the load mode is posted together with the
 * page number in stateLiveData2. The paging setup builds the list from a factory and a boundary
 * callback, and both receive this view model. A FilterEvent from the request bus does not refilter
 * in place: it goes back and replaces the screen with a fresh filtered list that carries the
 * event. Every page request and the bus subscription are registered through addDisposable.
 */
package app.list

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.koin.modules.SheetSettings
import app.repository.AppRepository
import app.rx.CallbackPair
import app.rx.Schedulers
import app.ui.AlternateConfigMode
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.DefaultConfigMode
import app.ui.FilterEvent
import app.ui.RequestFactory
import com.weltevik.managetogether.core.models.SelectedFilters

class FilteredListViewModel(
    context: Context,
    val networkRepository: AppRepository,
    rxBus: RequestFactory,
     messageState: String
) : BaseViewModel() {

    /**
     * Placeholders are off, so the paged list's size grows only as pages arrive instead of
     * reserving slots for items not yet loaded.
     */
    private val config = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(10) // Загружаем по 10 много элемнтов
        .setPrefetchDistance(5) // Загружать следующую страницу, когда до конца осталось 5 элементов
        .build()

    private val dataSourceFactory = MessageDataSourceFactory( messageState,this)

    /**
     * LivePagedListBuilder asks the factory for a new data source each time the current one is
     * invalidated, so dataSourceFactory must be able to create sources repeatedly.
     */
    val pagedList: LiveData<PagedList<UnifiedListItem>> =
        LivePagedListBuilder(dataSourceFactory, config)
            .setBoundaryCallback(MapSearchAction(this))
            .build()



    val disposables2 = SheetSettings()

    /**
     * The same SheetSettings instance is returned on every call, so the base class always works
     * with one shared holder.
     */
    override fun createState(): ConfigHolder {
        return disposables2
    }

    /**
     * The page number is paired with each mode, so an observer can tell which page a loading,
     * empty or error state belongs to.
     */
    val stateLiveData2 = MutableLiveData<Pair<app.ui.LoadState, Int>>()

    /** The list's load mode while a filtered page is requested. */
    val loadState = MutableLiveData<app.ui.LoadState>()

    /**
     * Reports the page state through stateLiveData2 and gives the callback the page's items (the
     * page sources hand them to the list). Callback and state are skipped when the mapped result is null.
     */
    fun loadItems(messageState: String,  page: Int, callback: (Any?) -> Unit) {
        stateLiveData2.postValue(Pair(AlternateConfigMode, page))
        val filters = filters
        // The defaults are written into the shared filters object itself, so they remain selected
        // for later pages and for anything else that reads filters.
        if (filters.hashMapValuesFilter.isEmpty()) {
            filters.hashMapValuesFilter["chain_status"]="all"
            filters.hashMapValuesFilter["year"]="2025"

        }
        // A copy is made so that removing owner and chain_status affects only this request. For
        // example, {owner, chain_status, year} is sent as {year} alone.
        val hashMap=HashMap(filters.hashMapValuesFilter)
        hashMap.remove("owner")
        hashMap.remove("chain_status")
        val areaId = filters.getAreaId()
        val districtId = filters.getDistrictId()

        // A null handled response is mapped to an empty list. The success branch then receives a
        // non-null list and reports EmptyConfigMode rather than skipping.
        networkRepository.loadMessagesPage(messageState,page, areaId, districtId, hashMap)
            .subscribeOn(Schedulers.io()) // Запрос в IO
            .observeOn(Schedulers.main()) // Обработка в Main
            .map { response ->networkRepository.handleResponse(response)?: emptyList() }
            .subscribeWith(

                SingleResultObserver<List<UnifiedListItem>>(
                    {
                        it?.let {
                            stateLiveData2.postValue(
                                Pair(
                                    if (it.isNotEmpty()) DefaultConfigMode.SECOND else EmptyConfigMode,
                                    page
                                )
                            )
                            callback(it) }
                    }) {
                    // On failure only NetErrorConfigMode is posted for the page, and the callback
                    // is not invoked.
                    stateLiveData2.postValue(Pair(NetErrorConfigMode, page))
                }
            ).apply {
                addDisposable(this)
            }
    }
    /**
     * This is read at each loadItems call, so reassigning it changes what the next requested page
     * is filtered by.
     */
    var filters: SelectedFilters = SelectedFilters()
    var requestId = 0

    init {
        // Each event is bundled as Pair(0, event), keyed by this class's qualified name, for the
        // replacement screen.
        rxBus.observe(FilterEvent::class.java).subscribeWith(

            rxSubscriber({
                Router.back()
                Router.replaceScreen(ScreenKeys.FILTERED_LIST_SCREEN, bundleOf(FilteredListViewModel::class.qualifiedName!! to Pair(0,it)))
            })
        ).apply { addDisposable(this) }

    }
}
