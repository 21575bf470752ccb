package app.calendar3

import app.callbacks.ResponseCallback
import app.company.CompositeCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class EventsLoader(
    private val viewModel: CalendarViewModel,
    private val countryId: Int,
    private val searchQuery: String,
    private val callback: (ResponseStatus?) -> Unit,
    private val index: Int
) : () -> Unit {
    /**
     * Index 0 loads events and any other index runs a search; nothing loads when selectedId is
     * null.
     */
    override fun invoke() {
        when (index) {
            0 -> {
                // selectedId null makes let return null, so addDisposable receives null.
                viewModel.addDisposable(viewModel.selectedId?.let {
                    viewModel.networkRepository
                        .getEvents(
                            countryId,
                            it,
                            viewModel.filters.getDateFilter(),
                            viewModel.filters.getTypeFilter(),
                            viewModel.filters.getCategoryFilter(),
                            viewModel.filters.getStatusFilter(),
                            searchQuery
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterSuccess(viewModel::isEventsVisibility)
                        .doFinally(ViewModelAction(viewModel, 3))
                        .subscribe(
                            CompositeCallback(
                                callback,
                                countryId,
                                searchQuery,
                                viewModel
                            ),
                            { error -> CallbackDispatcher(5)(error) }
                        )
                        .also { disposable -> viewModel.compositeDisposable.add(disposable) }
                })
            }
            else -> {
                viewModel.addDisposable(viewModel.selectedId?.let {
                    viewModel.networkRepository
                        .searchEvents(
                            countryId,
                            it,
                            viewModel.filters.getDateFilter(),
                            viewModel.filters.getTypeFilter(),
                            viewModel.filters.getCategoryFilter(),
                            viewModel.filters.getStatusFilter(),
                            searchQuery,
                            viewModel.searchQuery
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ResponseCallback(10, callback),
                            viewModel::errorHandling
                        )
                        .also { disposable -> viewModel.compositeDisposable.add(disposable) }
                })
            }
        }
    }
}
