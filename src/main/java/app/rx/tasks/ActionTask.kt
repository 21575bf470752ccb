/*
 * Runs one deferred job chosen by an integer kind, casting the untyped owner and arg to whatever
 * that kind needs, so a wrong kind for the given objects fails with ClassCastException. Most kinds
 * start a network call through a repository's apiService as an RxJava Single. The call runs on the
 * io scheduler, and its result comes back on the Android main thread. Success and error consumers
 * are wrapped in a ConsumerSingleObserver, which is then added to the view model's disposables so
 * that clearing them cancels the call. Other kinds show avatar dialogs, run a regex search,
 * publish a problem event, delete an item as a Completable, or pass OkHttp HTTP/2 reader events to
 * a connection listener.
 */
package app.rx.tasks

import avatar.AvatarPreview
import avataradapters.AvatarConsumer
import avatarlist.AvatarListDialog
import avatarsettings.AvatarAction
import app.avatar2.AvatarViewModel
import callbacks.ObjectCallback
import codeadapters.CodeConsumer
import codeerrors.CodeErrorCallback
import codes.CodeAction
import codes.CodeViewModel
import com.weltevik.managetogether.core.models.MapObjectData
import com.weltevik.managetogether.core.models.Problem
import com.weltevik.managetogether.core.models.ProfileAvatarRequest
import com.weltevik.managetogether.core.models.RateFieldRequest
import com.weltevik.managetogether.core.models.RateRequest
import com.weltevik.managetogether.core.models.SelectedFilters
import com.yandex.mapkit.geometry.Point
import commentconsumers.CommentConsumer
import directionerrors.DirectionErrorCallback
import directionhandlers.DirectionConsumer
import directions.DirectionAction
import directions.DirectionFinishAction
import directions.DirectionViewModel
import app.rx.tasks.ErrorHandler
import events.ProblemEvent
import handlers.ErrorCallback
import okhttp3.internal.http2.Settings
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.platform.Platform
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import map.MapConsumer
import map.MapLambda
import map.MapScreen
import app.koin.modules.MapViewModel
import app.mapobjects.MapObjectViewModel
import messagedialogs.MessageDialog
import messageerrors.MessageErrorCallback
import messages.MessagesViewModel
import pages.PageConsumer
import news.NewsViewModel
import pointadapters.PointSubscribeConsumer
import pointpicker.MessageCallback
import pointpicker.PointAction
import pointpicker.PointConsumer
import pointpicker.PointFinishAction
import pointpicker.PointViewModel
import problems.ProblemsAction
import problems.ProblemsViewModel
import profile.ProfileAction
import profile.ProfileFinishAction
import profile.ProfileViewModel
import profilehandlers.ProfileConsumer
import rating.RatingAction
import rating.RatingConsumer
import rating.RatingFinishAction
import app.rx.tasks.RatingViewModel
import removal.RemovalConsumer
import removal.RemovalViewModel
import removalerrors.RemovalErrorCallback
import app.repository.AppRepository
import app.ui.RequestFactory
import repository.RepositoryAction
import repository.RepositoryAdapter
import repository.RepositoryConsumer
import repository.RepositoryLambda
import java.io.IOException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs one of several deferred actions, selected by [kind], on [owner] with [arg].
 */
class ActionTask(val kind: Int, val owner: Any?, val arg: Any?) : Function0<Any?> {

    /**
     * Sends the ProfileAvatarRequest through apiService.loadAvatar with only the device name, no
     * auth token. The subscribe and finally hooks call ProfileAction and ProfileFinishAction on
     * the ProfileViewModel around the request, the result goes to ProfileAction(viewModel, 4) and
     * errors go to ErrorCallback(5). It always returns Unit, and the request result arrives later
     * through the consumers.
     */
    private fun updateProfileAvatar(): Any {
        val viewModel = owner as ProfileViewModel
        val request = arg as ProfileAvatarRequest
        // subscribeOn moves the blocking network call off the caller's thread; the observeOn
        // further down moves only the delivery back to the main thread.
        val single = viewModel.repository.apiService.loadAvatar(request, AppRepository.deviceName()).subscribeOn(Schedulers.io())
        val mainThread = AndroidSchedulers.mainThread()
        // The doOnSubscribe consumer runs synchronously inside subscribe(), on the thread that
        // invoked this task, before the request starts.
        val onSubscribe = ProfileConsumer(ProfileAction(viewModel, 3), 20)
        // doFinally runs once per subscription: after success or error (then on the main thread,
        // since it sits after observeOn) or on disposal (on the disposing thread).
        val onFinally = ProfileFinishAction(viewModel, 2)
        val onResult = ProfileConsumer(ProfileAction(viewModel, 4), 21)
        val onError = ProfileConsumer(ErrorCallback(5), 22)
        // ConsumerSingleObserver is also a Disposable; this same instance is registered at the end
        // so disposing the view model's container cancels the upstream request and skips both
        // consumers.
        val observer = ConsumerSingleObserver(onResult, onError)
        // NPEs pass through unchanged, any other subscribe failure is wrapped in an NPE
        val finallyObserver = try {
            observer
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        try {
            // The order observeOn, then doOnSubscribe, then doFinally means the finally hook fires
            // only after onResult or onError has returned on the main thread.
            single.observeOn(mainThread).doOnSubscribe(onSubscribe).doFinally(onFinally).subscribe(finallyObserver)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            try {
                Exceptions.throwIfFatal(e)
                // Whatever throwIfFatal rethrows is caught by the handlers just below, so a
                // non-NPE failure still reaches the caller as an NPE whose cause holds the
                // original throwable.
                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
            } catch (e2: NullPointerException) {
                throw e2
            } catch (e2: Throwable) {
                throw NullPointerException("subscribeActual failed").apply { initCause(e2) }
            }
        }
        // Registration happens after subscribe, so the observer already holds its upstream
        // Disposable when it is added.
        viewModel.addDisposable(observer)
        return Unit
    }

    /**
     * Applies peer settings that an HTTP/2 reader received. It runs on whatever thread invokes
     * this task, not on the reader thread itself.
     */
    private fun applySettings(): Any {
        val reader = owner as Http2Connection.ReaderRunnable
        val settings = arg as Settings
        // OkHttp's reader merges them into the peer settings, hands them to the listener, acks
        // them and moves every open stream's window by the change.
        reader.applyAndAckSettings(false, settings)
        return Unit
    }

    /**
     * Loads a single direction by its id for the view model's current projectId. The hooks call
     * DirectionAction and DirectionFinishAction around the request, the result goes to
     * DirectionAction(viewModel, 3) and errors go to DirectionErrorCallback(16).
     */
    private fun chooseDirection(): Any {
        val viewModel = owner as DirectionViewModel
        val directionId = arg as String
        val repository = viewModel.repository
        val projectId = viewModel.projectId
        // The request carries only the device name, no auth token, unlike the rating and message
        // branches that also pass prefRepository.token.
        val single = repository.apiService.getDirection(projectId, directionId, AppRepository.deviceName()).subscribeOn(Schedulers.io())
        val mainThread = AndroidSchedulers.mainThread()
        val onSubscribe = DirectionConsumer(DirectionAction(viewModel, 2), 20)
        val onFinally = DirectionFinishAction(viewModel, 1)
        val onResult = DirectionConsumer(DirectionAction(viewModel, 3), 21)
        val onError = DirectionConsumer(DirectionErrorCallback(16), 22)
        val observer = ConsumerSingleObserver(onResult, onError)
        // NPEs pass through unchanged, any other subscribe failure is wrapped in an NPE
        val finallyObserver = try {
            observer
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        try {
            single.observeOn(mainThread).doOnSubscribe(onSubscribe).doFinally(onFinally).subscribe(finallyObserver)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            try {
                Exceptions.throwIfFatal(e)
                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
            } catch (e2: NullPointerException) {
                throw e2
            } catch (e2: Throwable) {
                throw NullPointerException("subscribeActual failed").apply { initCause(e2) }
            }
        }
        // Keeps the observer so the request is cancelled along with the DirectionViewModel's other
        // subscriptions.
        viewModel.addDisposable(observer)
        return Unit
    }

    /**
     * Returns Unit for every kind except 9, which returns the regex match or null. Kinds 14, 17
     * and 19 hand off to the private helpers, and any kind outside 0 to 19 goes to the removal
     * branch.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val avatars = owner as ArrayList<String>
                val fragment = arg as MessageDetailsFragment
                // The list is passed as is, with false as the second flag. Kind 2 opens the same
                // dialog with true.
                val dialog = AvatarListDialog.newInstance(avatars, false)
                // The dialog is attached to the fragment's child fragment manager, so it belongs
                // to that fragment's lifecycle.
                dialog.show(fragment.childFragmentManager, "AvatarListDialog")
                // The selection callback is kept on the dialog object and routed back to the
                // fragment through FragmentCallback(fragment, 7).
                dialog.onSelected = FragmentCallback(fragment, 7)
            }
            1 -> {
                val viewModel = owner as RatingViewModel
                // The pair may be null. It is not used for the request and is only handed on with
                // the result to CallbackDispatcher.
                val result = arg as Pair<*, *>?
                val repository = viewModel.networkRepository
                // The report is looked up by the parent message's comment_number turned into a
                // string, for example 42 becomes "42".
                val commentNumber = viewModel.message.parentMessage.comment_number.toString()
                val single = repository.apiService.getReportByNumber(
                    commentNumber, repository.prefRepository.token, AppRepository.deviceName()
                ).subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                // This mapper is applied through map() and turns the raw response into the value
                // onResult receives; a throw inside it arrives at onError instead.
                val onSuccess = RepositoryConsumer(RepositoryAction(repository, 19), 10)
                val onSubscribe = CommentConsumer(StateAction(viewModel, 4), 18)
                val onFinally = FinishAction(viewModel, 2)
                // On success, CallbackDispatcher(0, ...) receives the mapped value together with
                // the pair given as arg and the view model.
                val onResult = CommentConsumer(CallbackDispatcher(0, result, viewModel), 19)
                val onError = CommentConsumer(ErrorHandler(19), 20)
                val observer = ConsumerSingleObserver(onResult, onError)
                // NPEs pass through unchanged, any other subscribe failure is wrapped in an NPE
                val finallyObserver = try {
                    observer
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                }
                try {
                    val successObserver = finallyObserver
                    // map sits after observeOn, so the mapping runs on the main thread, and a
                    // failure inside it skips onResult and still triggers doFinally.
                    single.observeOn(mainThread).map(onSuccess).doOnSubscribe(onSubscribe).doFinally(onFinally).subscribe(successObserver)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    try {
                        Exceptions.throwIfFatal(e)
                        throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                    } catch (e2: NullPointerException) {
                        throw e2
                    } catch (e2: Throwable) {
                        throw NullPointerException("subscribeActual failed").apply { initCause(e2) }
                    }
                }
                // Adds directly to the RatingViewModel's disposables container rather than through
                // an addDisposable method.
                viewModel.disposables.add(observer)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val avatars = owner as List<String>
                val preview = arg as AvatarPreview
                // With zero or one avatar nothing is shown and no dialog is created. With two or
                // more, the list must actually be an ArrayList at runtime for the cast below to
                // succeed.
                if (avatars.size > 1) {
                    AvatarListDialog.newInstance(avatars as ArrayList<String>, true)
                        .show(preview.fragmentManager, "AvatarListDialog")
                }
                // Returns early, unlike the other dialog branch, but the value is the same Unit.
                return Unit
            }
            3 -> {
                val viewModel = owner as ProblemsViewModel
                // The Int given as arg is passed as the second query argument; the view model's
                // selected category is passed separately right after it.
                val categoryId = arg as Int?
                val repository = viewModel.repository
                // The category currently held in the filter state; when none is selected it
                // becomes -1 in the query below.
                val selectedId = viewModel.filterState().filters().categoryId()
                // The query starts with an empty string and ends with two nulls. The filter ids
                // come from the same filter state read above, at the moment this task runs.
                val single = repository.problems(
                    "", categoryId, selectedId ?: -1, viewModel.filterState().filters().filterIds(), null, null
                )
                val onResult = CommentConsumer(ProblemsAction(viewModel, 1), 26)
                val onError = CommentConsumer(ErrorHandler(24), 27)
                val observer = ConsumerSingleObserver(onResult, onError)
                // No scheduler is set in this branch, so callbacks run on whatever thread the
                // Single from repository.problems delivers on.
                single.subscribe(observer)
                viewModel.addDisposable(observer)
            }
            4 -> {
                val viewModel = owner as RatingViewModel
                // The rate request is sent with the stored auth token and the device name.
                val request = arg as RateRequest
                val repository = viewModel.networkRepository
                val single = repository.apiService.setAnswerQuality(request, repository.prefRepository.token, AppRepository.deviceName())
                    .subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                // Maps the raw answer before RatingAction(viewModel, 0) receives it; mapping
                // errors are handled by ErrorHandler(25).
                val onSuccess = RepositoryConsumer(RepositoryLambda(17), 3)
                // The subscribe and finally hooks bracket the rating request on the
                // RatingViewModel, for example for a loading state.
                val onSubscribe = RatingConsumer(RatingAction(viewModel, 3), 0)
                val onFinally = RatingFinishAction(viewModel, 0)
                val onResult = RatingConsumer(RatingAction(viewModel, 0), 1)
                val onError = RatingConsumer(ErrorHandler(25), 2)
                val observer = ConsumerSingleObserver(onResult, onError)
                // NPEs pass through unchanged, any other subscribe failure is wrapped in an NPE
                val finallyObserver = try {
                    observer
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                }
                try {
                    val successObserver = finallyObserver
                    single.observeOn(mainThread).map(onSuccess).doOnSubscribe(onSubscribe).doFinally(onFinally).subscribe(successObserver)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    try {
                        Exceptions.throwIfFatal(e)
                        throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                    } catch (e2: NullPointerException) {
                        throw e2
                    } catch (e2: Throwable) {
                        throw NullPointerException("subscribeActual failed").apply { initCause(e2) }
                    }
                }
                viewModel.disposables.add(observer)
            }
            5 -> {
                val viewModel = owner as RatingViewModel
                // Fetches the default rate-quality fields for this request; unlike kind 4, no auth
                // token is sent.
                val request = arg as RateFieldRequest
                val repository = viewModel.networkRepository
                val single = repository.apiService.getDefaultRateQuality(request, AppRepository.deviceName()).subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                // RepositoryAdapter(22, RepositoryLambda(11)) converts the response before
                // RatingAction(viewModel, 2) receives it.
                val onSuccess = RepositoryAdapter(22, RepositoryLambda(11))
                val onSubscribe = RatingConsumer(RatingAction(viewModel, 1), 3)
                val onFinally = RatingFinishAction(viewModel, 1)
                val onResult = RatingConsumer(RatingAction(viewModel, 2), 4)
                val onError = RatingConsumer(ErrorHandler(26), 5)
                val observer = ConsumerSingleObserver(onResult, onError)
                // NPEs pass through unchanged, any other subscribe failure is wrapped in an NPE
                val finallyObserver = try {
                    observer
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                }
                try {
                    val successObserver = finallyObserver
                    single.observeOn(mainThread).map(onSuccess).doOnSubscribe(onSubscribe).doFinally(onFinally).subscribe(successObserver)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    try {
                        Exceptions.throwIfFatal(e)
                        throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                    } catch (e2: NullPointerException) {
                        throw e2
                    } catch (e2: Throwable) {
                        throw NullPointerException("subscribeActual failed").apply { initCause(e2) }
                    }
                }
                // The observer is tracked so leaving the rating screen cancels this request as
                // well.
                viewModel.disposables.add(observer)
            }
            6 -> {
                val viewModel = owner as MessagesViewModel
                val id = arg as String
                val screen = viewModel.screen
                val repository = viewModel.repository
                // The endpoint depends on the screen string. "screen_messages" searches the user's
                // own messages and "screen_subscribes" searches subscribed messages, both with the
                // auth token. Any other value, null included, uses the open search without a
                // token.
                val single = if (screen == "screen_messages") {
                    val api = repository.apiService
                    val token = AppRepository.deviceName()
                    // Every variant already adds subscribeOn and observeOn, so the shared
                    // subscribe below receives main-thread callbacks whichever endpoint was
                    // chosen.
                    api.searchMyMessages(id, "messages", repository.prefRepository.token, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                } else if (screen == "screen_subscribes") {
                    val api = repository.apiService
                    val token = AppRepository.deviceName()
                    api.searchMessages(id, "messages", repository.prefRepository.token, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                } else {
                    repository.apiService.search(id, "messages", AppRepository.deviceName()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                }
                // The search results go to ObjectCallback(viewModel, 9); errors go to
                // MessageErrorCallback(9).
                val onResult = RatingConsumer(ObjectCallback(viewModel, 9), 13)
                val onError = RatingConsumer(MessageErrorCallback(9), 14)
                val observer = ConsumerSingleObserver(onResult, onError)
                single.subscribe(observer)
                viewModel.addDisposable(observer)
            }
            7 -> {
                val viewModel = owner as MapViewModel
                val screen = arg as MapScreen
                // A selectedStatus of -1 queries the "map" source and any other status queries
                // "reports". For example, status 2 loads "reports".
                val single = viewModel.networkRepository.loadByFilters(
                    if (viewModel.selectedStatus == -1) "map" else "reports",
                    null,
                    HashMap<String, Any>(viewModel.selectedFilters.hashMapValuesFilter)
                )
                // The result goes to the MapScreen given as arg, not to the view model, while the
                // subscription still belongs to the view model.
                val onResult = MapConsumer(ObjectCallback(screen, 15), 3)
                val onError = MapConsumer(MapLambda(1), 5)
                val observer = ConsumerSingleObserver(onResult, onError)
                single.subscribe(observer)
                viewModel.disposables.add(observer)
            }
            8 -> {
                val viewModel = owner as NewsViewModel
                // A possibly null callback that is handed, together with the view model, to
                // CallbackDispatcher(21, ...) once the page arrives.
                val callback = arg as Function1<*, *>?
                val repository = viewModel.networkRepository
                // Requests page pageNumber with a fixed page size of 20. This branch does not
                // change pageNumber itself.
                val single = repository.apiService.getEarlyNews(viewModel.pageNumber, 20, AppRepository.deviceName()).subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                val onSuccess = RepositoryAdapter(28, RepositoryLambda(18))
                val onResult = RepositoryConsumer(CallbackDispatcher(21, viewModel, callback), 29)
                val onError = PageConsumer(ObjectCallback(viewModel, 25), 0)
                val observer = ConsumerSingleObserver(onResult, onError)
                // NPEs pass through unchanged, any other subscribe failure is wrapped in an NPE
                try {
                    val successObserver = observer
                    try {
                        // No subscribe or finally hooks here; only the mapper and the two
                        // consumers take part.
                        single.observeOn(mainThread).map(onSuccess).subscribe(successObserver)
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        Exceptions.throwIfFatal(e)
                        throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                    }
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                }
                viewModel.addDisposable(observer)
            }
            9 -> {
                val regex = owner as Regex
                val input = arg as String
                // find searches from index 0 and returns the first MatchResult, or null when the
                // input has no match; that value becomes the task's result.
                return regex.find(input, 0)
            }
            10 -> {
                val viewModel = owner as CodeViewModel
                val value = arg as String
                val repository = viewModel.repository
                val api = repository.apiService
                val token = AppRepository.deviceName()
                // Marks the given value as visited for the signed-in user, using the stored token
                // and the device name.
                val single = api.setVisited(repository.prefRepository.token, value, token).subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                // The response is mapped on the main thread before CodeAction(viewModel, 1)
                // receives it; CodeErrorCallback(25) gets both network and mapping failures.
                val onSuccess = CodeConsumer(MapLambda(26), 21)
                val onResult = PageConsumer(CodeAction(viewModel, 1), 19)
                val onError = PageConsumer(CodeErrorCallback(25), 20)
                val observer = ConsumerSingleObserver(onResult, onError)
                // NPEs pass through unchanged, any other subscribe failure is wrapped in an NPE
                try {
                    val successObserver = observer
                    try {
                        single.observeOn(mainThread).map(onSuccess).subscribe(successObserver)
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        Exceptions.throwIfFatal(e)
                        throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                    }
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                }
                viewModel.addDisposable(observer)
            }
            11 -> {
                val viewModel = owner as MapObjectViewModel
                val mapObject = arg as MapObjectData
                // When no map object is selected, objectId becomes null and the address becomes an
                // empty string, and the Problem is still built and published.
                val selected = viewModel.mapObject
                val filters: SelectedFilters = viewModel.filters
                val objectId = selected?.objectId
                val filterText = filters.catName
                val filterType = filters.catId
                val address = selected?.objectInfo?.obj_name ?: ""
                // Only the object id, the category id and name from the filters, the address, and
                // the map object given as arg are filled in. Every other field gets a fixed empty
                // value, such as "", 0, null or an empty list or map.
                val problem = Problem(
                    objectId, null, "", null, "", 0, filterType, filterText, address, ArrayList(), HashMap(), mapObject
                )
                // No network call is made. The event goes out through the RequestFactory taken
                // from Koin, and the true flag is passed along with the problem.
                viewModel.getKoin().get<RequestFactory>().publish(ProblemEvent(true, problem))
            }
            12 -> {
                val viewModel = owner as PointViewModel
                val point = arg as Point
                // The loading flag is set on the calling thread before the request. This branch
                // has no doFinally, so the flag is reset here only if the consumers below do it.
                viewModel.loading.value = true
                val repository = viewModel.repository
                val problemId = viewModel.problem?.id
                val latitude = point.latitude
                val longitude = point.longitude
                // Asks for address data at the tapped point's latitude and longitude for the
                // current problem's id, which is null when the view model has no problem.
                val single = repository.apiService.getProblemAddressData(problemId, latitude, longitude, AppRepository.deviceName())
                    .subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                // PointAction(viewModel, 14) handles the result and PointAction(viewModel, 15)
                // handles the error, so both outcomes go back to the same view model.
                val onResult = PointConsumer(PointAction(viewModel, 14), 6)
                val onError = PointConsumer(PointAction(viewModel, 15), 7)
                val observer = ConsumerSingleObserver(onResult, onError)
                try {
                    single.observeOn(mainThread).subscribe(observer)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                }
                viewModel.addDisposable(observer)
            }
            13 -> {
                val viewModel = owner as PointViewModel
                val dialog = arg as MessageDialog
                val repository = viewModel.repository
                // Sends form categories with a null first argument and "main_message", using the
                // stored token.
                val single = repository.apiService.sendFormCategories(
                    null, "main_message", repository.prefRepository.token, AppRepository.deviceName()
                ).subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                val onSubscribe = PointSubscribeConsumer(PointAction(viewModel, 10), 29)
                val onFinally = PointFinishAction(viewModel, 7)
                // Success and failure are both passed to the MessageDialog given as arg, through
                // MessageCallback(dialog, 0) and MessageCallback(dialog, 1).
                val onResult = PointConsumer(MessageCallback(dialog, 0), 0)
                val onError = PointConsumer(MessageCallback(dialog, 1), 1)
                val observer = ConsumerSingleObserver(onResult, onError)
                // NPEs pass through unchanged, any other subscribe failure is wrapped in an NPE
                val finallyObserver = try {
                    observer
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                }
                try {
                    single.observeOn(mainThread).doOnSubscribe(onSubscribe).doFinally(onFinally).subscribe(finallyObserver)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    try {
                        Exceptions.throwIfFatal(e)
                        throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                    } catch (e2: NullPointerException) {
                        throw e2
                    } catch (e2: Throwable) {
                        throw NullPointerException("subscribeActual failed").apply { initCause(e2) }
                    }
                }
                // Only the view model tracks the subscription, so disposing the view model cancels
                // the call even while the dialog is still open.
                viewModel.addDisposable(observer)
            }
            14 -> return updateProfileAvatar()
            15 -> {
                val viewModel = owner as AvatarViewModel
                val request = arg as ProfileAvatarRequest
                // Makes the same loadAvatar call as kind 14, but for the AvatarViewModel and
                // without subscribe or finally hooks.
                val single = viewModel.repository.apiService.loadAvatar(request, AppRepository.deviceName()).subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                val onResult = AvatarConsumer(AvatarAction(viewModel, 3), 19)
                val onError = AvatarConsumer(ErrorCallback(16), 20)
                val observer = ConsumerSingleObserver(onResult, onError)
                try {
                    single.observeOn(mainThread).subscribe(observer)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                }
                viewModel.addDisposable(observer)
            }
            16 -> {
                val listener = owner as Http2Connection.Listener
                val stream = arg as Http2Stream
                try {
                    // An IOException from the listener is logged at INFO level through OkHttp's
                    // Platform with the stream's connection, and the stream is then closed with
                    // PROTOCOL_ERROR. Other exception types are not caught here.
                    listener.onStream(stream)
                } catch (e: IOException) {
                    Platform.get().log("Http2Connection.Listener failure for " + stream.connection, Platform.INFO, e)
                    try {
                        // A second IOException while closing is ignored, so one failing stream
                        // does not end the task with an exception.
                        stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                return Unit
            }
            17 -> return applySettings()
            18 -> {
                val listener = owner as Http2Connection.Listener
                val merged = arg as Pair<*, *>
                // The pair is expected to carry the Http2Connection first and the Settings second;
                // any other order fails the casts.
                listener.onSettings(merged.first as Http2Connection, merged.second as Settings)
            }
            19 -> return chooseDirection()
            else -> {
                val viewModel = owner as RemovalViewModel
                val id = arg as String
                // Reached for every kind not matched above, negative values included, and removes
                // the item with the given id.
                val completable = viewModel.repository.remove(id)
                // The completion action does nothing, so a successful removal has no visible
                // effect here; only failures reach RemovalErrorCallback(28).
                val completeAction = Action { }
                val errorCallback = RemovalErrorCallback(28)
                val errorConsumer = RemovalConsumer(errorCallback, 8)
                // CallbackCompletableObserver takes the error consumer first and the completion
                // action second. No scheduler is set, so it completes wherever repository.remove
                // delivers.
                val observer = CallbackCompletableObserver(errorConsumer, completeAction)
                completable.subscribe(observer)
                viewModel.addDisposable(observer)
            }
        }
        // Shared exit for branches that do not return early; their real work finishes later in the
        // subscribed callbacks.
        return Unit
    }
}
