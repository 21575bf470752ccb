package app.peldano

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.paging3.PageDataSourceFactory
import app.repository.AppRepository
import app.messages2.ProfileState
import app.state2.BaseUiState
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.RequestFactory
import com.weltevik.managetogether.core.models.CompanyData
import com.weltevik.managetogether.core.models.GaldaviaListStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * View model of an organization's moderation screens (ModerationFragment, its workers and addresses
 * pages, the block reason form): the organization, its addresses and status filters, and the pages
 * of its workers.
 */
class PaymentController(val rxBus: RequestFactory, val networkRepository: AppRepository, val context: Context) : BaseViewModel() {
	@set:JvmName("assignState")
	var state: ConfigHolder = ProfileState
	var orgId: String = ""
	var org_name: String = ""
	val addresses = MutableLiveData<List<CompanyData>>()
	val filters = MutableLiveData<List<GaldaviaListStatus>>()
	val isVerified = MutableLiveData<BaseUiState>()

	override fun createState() = state

	/** The workers checked in the list (their uuids); a request without progress resets the choice. */
	val selection = WorkerSelection()

	/** The pages of the organization's workers (PageDataSource, 20 a page). */
	val workers: LiveData<PagedList<Any>> by lazy { LivePagedListBuilder(PageDataSourceFactory(this, rxBus), 20).build() }

	/** After a moderation request succeeded: the workers' pages load again from the first. */
	fun reloadData() {
		workers.value?.dataSource?.invalidate()
	}

	/** The loading step of a request (ModerationResultHandler 4 to 6) is published as the screen state. */
	fun setLoadingState(state: ConfigHolder) = setState(state)

	/** Progress on shows the loading state (ModerationResultHandler 1, 7), off shows the content again. */
	fun setProgress(show: Boolean) {
		if (show) showLoading() else showContent()
	}

	/**
	 * Blocks the worker [userId] of the organization with the [reason] typed (BlockReasonFragment),
	 * or unblocks them when [currentStatus] says they are blocked; back to the workers, loaded again, on success.
	 */
	fun changeBlockStatus(userId: String, reason: String, currentStatus: Boolean) {
		val data = hashMapOf<String, Any>("org_id" to orgId, "user_id" to userId, "comment" to reason, "is_block" to if (currentStatus) 0 else 1)
		addDisposable(networkRepository.apiService.setOrganizationBlock(data, networkRepository.prefRepository.token, AppRepository.deviceName())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { setProgress(true) }
			.doFinally { setProgress(false) }
			.subscribe({ reloadData(); router.exit() }, { throwable -> Timber.e(throwable) })
		)
	}

	/**
	 * Makes the worker [userId] a moderator of the organization, or takes the rights back when [isModerator]
	 * says they have them (the worker row's buttons); the workers load again on success.
	 */
	fun changeModeratorStatus(userId: String, isModerator: Boolean) {
		val data = hashMapOf<String, Any>("org_id" to orgId, "user_id" to userId, "is_moderator" to if (isModerator) 0 else 1)
		addDisposable(networkRepository.apiService.setOrganizationModerator(data, networkRepository.prefRepository.token, AppRepository.deviceName())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { setProgress(true) }
			.doFinally { setProgress(false) }
			.subscribe({ reloadData() }, { throwable -> Timber.e(throwable) })
		)
	}

	/** The end of a moderation request (ProxyRetentionSaver): the progress goes off with false. */
	fun setProcessing(processing: Boolean) = setProgress(processing)

	/**
	 * Loads one page (20) of the organization's workers and hands the PeldaNoWorkersResponse to
	 * [callback] (PageDataSource); the first page shows the progress while it loads (the paging
	 * subscribes on its own thread, so the progress is posted to the main one).
	 */
	fun loadPage(page: Int, initial: Boolean, callback: (Any?) -> Unit) {
		addDisposable(networkRepository.apiService.getOrganizationUsers(orgId, page, null, networkRepository.prefRepository.token, AppRepository.deviceName())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { if (initial) AndroidSchedulers.mainThread().scheduleDirect { setProgress(true) } }
			.doFinally { if (initial) setProgress(false) }
			.subscribe(
				{ response -> callback(response.data) },
				{ throwable -> Timber.e(throwable) })
		)
	}
}

/** The name ModerationFragment and the moderation handlers give this view model. */
typealias ModerationViewModel = PaymentController

/** The chosen workers of the moderation list; reset clears the choice. */
class WorkerSelection : HashSet<String>() {
	fun reset() = clear()
}

/** The organization's addresses, as the moderation handlers read them. */
val com.weltevik.managetogether.core.models.PeldaNoAddresses.organization get() = orgAddresses
