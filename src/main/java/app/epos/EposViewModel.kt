/*
 * Fetches the EPOS history through AppRepository, starting in init, and exposes the list and a
 * loading flag as LiveData for EposFragment.
 */
package app.epos

import androidx.lifecycle.MutableLiveData
import timber.log.Timber
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder

class EposViewModel(networkRepository: AppRepository) : BaseViewModel() {

	private val repository = networkRepository
	
	/**
	 * Returned by createState; nothing in this class changes it from InitialState.
	 */
	private var state: EposState = InitialState

	val history = MutableLiveData<List<Any>>()

	val loading = MutableLiveData<Boolean>()

	init {
		loadHistory()
	}

	override fun createState(): ConfigHolder {
		return state
	}

	/**
	 * Loading goes true on subscribe and back to false when the request ends either way; errors
	 * are only logged, and null services are published as an empty list.
	 */
	fun loadHistory() {
		disposables.add(
			repository.loadExternalSystem(0)
				.doOnSubscribe { loading.value = true }
				.doFinally { loading.postValue(false) }
				.subscribe(
					{ data ->
						history.value = data.data.services.orEmpty()
					},
					{ error ->
						Timber.e(error)
					}
				)
		)
	}
	
}
