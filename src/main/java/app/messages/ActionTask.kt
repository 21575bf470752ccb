/*
 * Runs a request chosen by kind as a no-argument function. For kind 3 it stores the category on
 * the message view model, fetches that category's additional fields, and sends the start, result
 * and failure to three ProblemActionHandler instances, kinds 2, 1 and 0. The view model keeps the
 * subscription.
 */
package app.messages

import app.repository.AppRepository
import app.repository.ResponseTransform
import com.weltevik.managetogether.core.models.ProblemExtraFields
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Request task of the disprove sheet, chosen by [kind]: 3 loads the extra fields of the message's
 * object (the field value is the form's category) into the view model's items.
 */
class ActionTask(val kind: Int, val owner: Any?, val arg: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            3 -> {
                // A different owner or a non-Int argument throws ClassCastException here, before
                // any request is made.
                val viewModel = owner as MessageViewModel
                val category = arg as Int?
                viewModel.fieldValue = category
                val repository = viewModel.networkRepository
                val onSubscribe = ProblemActionHandler(viewModel, 2)
                val onSuccess = ProblemActionHandler(viewModel, 1)
                val onError = ProblemActionHandler(viewModel, 0)
                val observer = repository.apiService.sendFormAdditional(
                    null, category ?: 0, null, "main_message", "theme", repository.prefRepository.token, AppRepository.deviceName()
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { ResponseTransform(repository, 18).invoke(it) as List<ProblemExtraFields> }
                    .doOnSubscribe { onSubscribe.invoke(it) }
                    .subscribe({ onSuccess.invoke(it) }, { onError.invoke(it) })
                viewModel.addDisposable(observer)
            }
        }
        // Kinds other than 3 do nothing and return Unit as well.
        return Unit
    }
}
