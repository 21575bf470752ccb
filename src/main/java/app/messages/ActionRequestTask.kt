/*
 * Builds and starts one of three network requests on behalf of a view model, picked by kind: kind
 * 0 sends a disprove request for a MessageViewModel, kind 1 sends an eco-action participation
 * form, and any other kind sends profile settings built from six optional integers. Each branch
 * casts its untyped constructor arguments, runs the API call on the io scheduler and delivers
 * results on the Android main thread. It then adds a subscribe hook and a finally hook, subscribes
 * a ConsumerSingleObserver, and registers that observer with the view model through addDisposable.
 */
package app.messages

import adapters.LambdaAdapter
import io.reactivex.rxjava3.exceptions.Exceptions as Utils
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as ResultObserver
import app.repository.AppRepository
import data.ResponseHandler
import data.ResponseHandlerAdapter
import defaults.DefaultCallback
import lanvonia.EcoActionFinisher
import lanvonia.EcoActionHandler
import lanvonia.EcoActionViewModel
import lanvonia.EcoHandlerAdapter
import handlers.DefaultHandler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody as RequestText
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import numbers.NumbersCallback
import numbers.NumbersFinisher
import numbers.NumbersViewModel
import io.reactivex.rxjava3.schedulers.Schedulers

// Each subscription layer rethrows NullPointerException as is and wraps any other failure
// in a NullPointerException("subscribeActual failed") after rethrowing fatal errors.
internal class ActionRequestTask(val arg0: Any?, val arg1: Any?, val arg2: Any?, val arg3: Any?, val arg4: Any?, val arg5: Any?, val extra: Any?, val kind: Int) : () -> Any? {
    /**
     * Which arguments hold what depends on kind: for kinds 0 and 1 the view model is arg0, while
     * for any other kind it is extra. A cast that does not match the argument's type fails with an
     * exception before any request is made.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val task = this.arg0 as MessageViewModel
                val t2 = this.arg1 as RequestText?
                val t3 = this.arg2 as RequestText?
                val t4 = this.arg3 as RequestText?
                val t5 = this.arg4 as RequestText?
                val t6 = this.arg5 as RequestText?
                val tags = this.extra as java.util.ArrayList<okhttp3.MultipartBody.Part>?
                val observable = task.networkRepository.apiService.addDisprove(t2, t3, t4, t5, t6, tags, AppRepository.deviceName()).subscribeOn(
                    Schedulers.io()
                )
                val subscriber = AndroidSchedulers.mainThread()
                // The same handler class serves subscribe (code 2), success (code 3) and error
                // (code 0). Success and error build a new handler each time they fire.
                val onSubscribe = ProblemActionHandler(task, 2)
                // doFinally calls loadProblem, which calls showContent. This runs after success,
                // after error, or when the observer is disposed, so the loading state always ends.
                val onFinally = io.reactivex.rxjava3.functions.Action { task.loadProblem() }
                val onSuccess = io.reactivex.rxjava3.functions.Consumer<Any> { ProblemActionHandler(task, 3).invoke(it) }
                val onError = io.reactivex.rxjava3.functions.Consumer<Throwable> { ProblemActionHandler(task, 0).invoke(it) }
                // The observer sends a success value to onSuccess and a failure to onError. It is
                // also a Disposable, which is why it is handed to addDisposable below.
                val observer = ResultObserver<Any>(onSuccess, onError)
                try {
                    // observeOn comes before the hooks, so the finally action and the result
                    // consumers run on the main thread when a result arrives there.
                    val finallyObserver = observable.observeOn(subscriber)
                    try {
                        val hookObserver = finallyObserver.doOnSubscribe { onSubscribe.invoke(it) }.doFinally(onFinally)
                        try {
                            // Subscribing is what starts the request. No call is made until this
                            // line runs.
                            hookObserver.subscribe(observer)
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            Utils.throwIfFatal(e)
                            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                        }
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        Utils.throwIfFatal(e)
                        throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                    }
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                }
                // The observer is registered only after subscribe returns normally. If any layer
                // throws, this line is skipped and nothing is registered.
                task.addDisposable(observer)
            }
            1 -> {
                val task = this.arg0 as EcoActionViewModel
                // ecoId must not be null, while the contact fields and info may be null and go
                // into the form as null values.
                val ecoId = this.arg1 as String
                val contactName = this.arg2 as String?
                val contactPhone = this.arg3 as String?
                val email = this.arg4 as String?
                val info = this.arg5 as String?
                val inventory = this.extra as java.util.ArrayList<*>
                val repository = task.networkRepository
                // The form is a mutable map so the optional inventory entry can be added after it
                // is built.
                val form = mutableMapOf<String, Any?>(
                    "type" to "eco_actions_participation_request",
                    "type_save" to "form",
                    "eco_id" to ecoId,
                    "eco_contact_fio" to contactName,
                    "eco_contact_phone" to contactPhone,
                    "eco_email" to email,
                    "eco_info" to info
                )
                // An empty inventory leaves the eco_inventory key out of the form entirely. For
                // example, an empty list sends seven keys, and a list with two items sends eight.
                if (!inventory.isEmpty()) {
                    form["eco_inventory"] = inventory
                }
                // Unlike kind 0, this call also passes the stored token from prefRepository.
                val observable = repository.apiService.sendForm(form, repository.prefRepository.token, AppRepository.deviceName()).subscribeOn(
                    Schedulers.io()
                )
                val subscriber = AndroidSchedulers.mainThread()
                // responseHandler is applied with map to the successful result before onSuccess
                // sees it. An exception thrown inside it reaches onError instead.
                val responseHandler = ResponseHandlerAdapter(ResponseHandler(23), 4)
                val onSubscribe = EcoHandlerAdapter(EcoActionHandler(task, 6), 10)
                val onFinally = EcoActionFinisher(task, 1)
                val onSuccess = EcoHandlerAdapter(EcoActionHandler(task, 7), 11)
                // The error consumer does not capture the view model; it uses a DefaultHandler
                // with code 21.
                val onError = EcoHandlerAdapter(DefaultHandler(21), 12)
                val observer = ResultObserver<Any>(onSuccess, onError)
                try {
                    val finallyObserver = observable.observeOn(subscriber)
                    try {
                        val hookObserver = finallyObserver.doOnSubscribe { onSubscribe.invoke(it) }.doFinally(onFinally)
                        try {
                            // map is placed after observeOn, so the result is converted on the
                            // main thread, after the hooks and just before the observer.
                            val wrapper = hookObserver.map(responseHandler)
                            try {
                                wrapper.subscribe(observer)
                            } catch (e: NullPointerException) {
                                throw e
                            } catch (e: Throwable) {
                                Utils.throwIfFatal(e)
                                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                            }
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            Utils.throwIfFatal(e)
                            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                        }
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        Utils.throwIfFatal(e)
                        throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                    }
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                }
                task.addDisposable(observer)
            }
            else -> {
                // In this branch the six integers are positional settings and the view model comes
                // last, in extra.
                val first = this.arg0 as Int?
                val second = this.arg1 as Int?
                val third = this.arg2 as Int?
                val fourth = this.arg3 as Int?
                val fifth = this.arg4 as Int?
                val sixth = this.arg5 as Int?
                val task = this.extra as NumbersViewModel
                // Each non-null integer becomes a text/plain body holding its decimal text; for
                // example, 12 becomes the body "12". A null integer stays null and is passed to
                // setProfileSettings as null.
                val part1 = first?.let { it.toString().toRequestBody("text/plain".toMediaType()) }
                val part2 = second?.let { it.toString().toRequestBody("text/plain".toMediaType()) }
                val part3 = third?.let { it.toString().toRequestBody("text/plain".toMediaType()) }
                val part4 = fourth?.let { it.toString().toRequestBody("text/plain".toMediaType()) }
                val part5 = fifth?.let { it.toString().toRequestBody("text/plain".toMediaType()) }
                val part6 = sixth?.let { it.toString().toRequestBody("text/plain".toMediaType()) }
                val repository = task.networkRepository
                val observable = repository.apiService.setProfileSettings(part1, part2, part3, part4, part5, part6, repository.prefRepository.token, AppRepository.deviceName()).subscribeOn(
                    Schedulers.io()
                )
                val subscriber = AndroidSchedulers.mainThread()
                // Subscribe and success use NumbersCallback with codes 0 and 1. Errors go to a
                // DefaultCallback that does not capture the view model.
                val onSubscribe = LambdaAdapter(NumbersCallback(task, 0), 6)
                // The finisher is passed straight to doFinally, so it runs once the request ends
                // or the observer is disposed.
                val onFinally = NumbersFinisher(task, 0)
                val onSuccess = LambdaAdapter(NumbersCallback(task, 1), 7)
                val onError = LambdaAdapter(DefaultCallback(1), 8)
                val observer = ResultObserver<Any>(onSuccess, onError)
                try {
                    val finallyObserver = observable.observeOn(subscriber)
                    try {
                        val hookObserver = finallyObserver.doOnSubscribe { onSubscribe.invoke(it) }.doFinally(onFinally)
                        try {
                            hookObserver.subscribe(observer)
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            Utils.throwIfFatal(e)
                            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                        }
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        Utils.throwIfFatal(e)
                        throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                    }
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                }
                // Registering the observer lets the view model dispose of the request. Disposing
                // it also triggers the finally hook.
                task.addDisposable(observer)
            }
        }
        // Every kind returns Unit. The request's result reaches the view model only through the
        // callbacks, never through this return value.
        return Unit
    }
}
