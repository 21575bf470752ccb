package app.list2

import android.content.Context
import app.repository.AppRepository
import app.ui.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/** The request of [callback] when the device is online, under the name the ideas list passes it. */
internal fun BaseViewModel.runIfConnected(context: Context, callback: () -> Any?) = runIfConnected(context) { callback() }

/**
 * One page of the user's own ideas ([projectId]/[directionId] null when unset): [success] gets
 * the ideas of the page, [failure] the error.
 */
internal fun AppRepository.getIdeas(
    page: Int,
    projectId: String?,
    directionId: String?,
    success: (List<IdeaItem>) -> Unit,
    failure: (Throwable) -> Unit
): Disposable =
    apiService.getMyIdeas(prefRepository.token, projectId, directionId, page, AppRepository.deviceName())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ success(it.data?.ideas ?: emptyList()) }, failure)
