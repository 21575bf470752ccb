/*
 * Starts one events request through the view model's API service, chosen by index: 0 calls
 * getEvents, and any other value calls searchEvents, which also receives the view model's
 * searchQuery. Both send the same token, the constant 10, country, category and filter arguments.
 * Both run on the IO scheduler, deliver results on the main thread and register the subscription
 * with the view model for disposal.
 */
package app.calendar3

import app.callbacks.ResponseCallback
import app.repository.AppRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class EventsLoader(
    private val viewModel: CalendarViewModel,
    private val countryId: Int,
    private val searchQuery: String?,
    private val callback: (Any?) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                // When selectedId is null, no request is made and addDisposable receives null.
                viewModel.addDisposable(viewModel.selectedId?.let {
                    viewModel.networkRepository.apiService
                        .getEvents(
                            viewModel.networkRepository.prefRepository.token,
                            10,
                            countryId,
                            it,
                            viewModel.filters?.eventsCatIdList?.filter { id -> id != -1 }?.takeIf { ids -> ids.isNotEmpty() }?.joinToString(","),
                            viewModel.filters?.areaId?.takeIf { id -> id != -1 },
                            viewModel.filters?.paidId?.takeIf { id -> id != -1 },
                            viewModel.filters?.pushkinId?.takeIf { id -> id != -1 },
                            searchQuery,
                            AppRepository.deviceName()
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterSuccess { response -> viewModel.listVisibility.value = !response.data?.events.isNullOrEmpty() }
                        .doFinally { viewModel.postState(false) }
                        .subscribe(
                            { response -> ResponseCallback(10, callback).invoke(response) },
                            { error -> CallbackDispatcher(5)(error) }
                        )
                })
            }
            else -> {
                // Unlike index 0, this branch neither updates listVisibility nor calls postState.
                viewModel.addDisposable(viewModel.selectedId?.let {
                    viewModel.networkRepository.apiService
                        .searchEvents(
                            viewModel.networkRepository.prefRepository.token,
                            10,
                            countryId,
                            it,
                            viewModel.filters?.eventsCatIdList?.filter { id -> id != -1 }?.takeIf { ids -> ids.isNotEmpty() }?.joinToString(","),
                            viewModel.filters?.areaId?.takeIf { id -> id != -1 },
                            viewModel.filters?.paidId?.takeIf { id -> id != -1 },
                            viewModel.filters?.pushkinId?.takeIf { id -> id != -1 },
                            searchQuery,
                            viewModel.searchQuery,
                            AppRepository.deviceName()
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { response -> ResponseCallback(10, callback).invoke(response) },
                            { error -> CallbackDispatcher(5)(error) }
                        )
                })
            }
        }
    }
}
