/*
 * Runs one of eleven actions, chosen by the tag, on three values captured at construction, and is
 * handed out as a plain Function0. Most branches cast the values to a view model, a request and a
 * callback, then build an RxJava chain: a repository call, optional hooks for subscribe and
 * finally, and consumers for success and error. The chain is subscribed at once, and its
 * Disposable goes into the view model's container so that clearing the view model cancels the
 * request. Branch 1 debounces a Handler post through a shared Ref. Branch 7 returns a loader
 * result synchronously, and the else branch navigates to a screen picked from a list by code.
 */
package app.messages2

import android.os.Handler
import app.actions.EventHandler
import app.auth2.FragmentAction
import app.auth2.SocialAuthViewModel
import app.avatar2.AvatarFinallyAction
import app.avatar2.AvatarSubscribeHandler
import app.avatar2.AvatarViewModel
import app.callbacks.FailureCallback
import app.common.ErrorConsumer
import app.dialog.DispatchRunnable
import app.valbetra.ValbeTraHandler
import app.valbetra.LoadingRunnable
import app.valbetra.FilterViewModel as ValbeTraViewModel
import app.errors.ErrorHandler
import app.handlers.IdeaErrorHandler
import app.ideas.IdeaEventHandler
import app.ideas.IdeaFinallyAction
import app.dates.IdeaResponseHandler
import app.mapobjects.FragmentResultListener2
import app.repository.ResponseMapper
import app.models.DigitalAccountViewModel
import app.network.Address2
import app.network.AddressQuery
import app.network.AddressSettings
import app.photos.DismissHandler
import app.problem.ProblemFormViewModel
import app.problem.ProblemStateHandler
import app.problem.ResponseHandler
import app.problem.ActionRunnable as ProblemActionRunnable
import app.profile.ErrorCallback
import app.repository.AppRepository
import app.screens.DigitalSystemScreen
import app.screens.ExternalSystemScreen
import app.shop3.ActionRunnable
import app.vote.VoteEventHandler
import app.vote.VoteFinallyAction
import app.vote.VoteViewModel
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import com.weltevik.managetogether.core.models.Problem
import com.weltevik.managetogether.core.models.ProfileAvatar
import com.weltevik.managetogether.core.models.ProfileAvatarRequest
import com.weltevik.managetogether.core.models.Theme
import com.weltevik.managetogether.core.models.VoteCard
import com.weltevik.managetogether.core.models.VoteRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref

// Runs one of several actions, selected by [tag], on the three captured values.
class ActionTask(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val tag: Int
) : Function0<Any?> {

    /**
     * Every branch returns Unit except tag 7, which returns what loader.load gives. A captured
     * value of the wrong class for its tag fails here with a ClassCastException. For generic
     * targets such as List or HashMap, only the raw class is checked.
     */
    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                val a = primary as FilterViewModel
                val q = secondary as String
                val callback = tertiary as FilterListener
                // The second argument is null here, while branch 8 passes a string there. No
                // schedulers are set on this chain, so threading is whatever loadFiltered's
                // observable already has.
                val observable = a.networkRepository.loadFiltered(q, null, a.selectedFilters.toQueryMap())
                val onSuccess = EventHandler(callback, 5)
                val onError = ErrorHandler(28)
                val observer = observable.subscribe(
                    { res -> onSuccess.invoke(res) },
                    { error -> onError.invoke(error) }
                )
                // Registering the subscription with the view model means that clearing the view
                // model disposes an in-flight load.
                a.disposables.add(observer)
                return kotlin.Unit
            }
            1 -> {
                // Replaces any pending runnable and posts a new one after 500 ms.
                val a = primary as Ref.ObjectRef<Any?>
                val b = secondary as Handler
                val c = tertiary as ActionRunnable
                // The same Ref is shared across invocations, so it holds the runnable posted last
                // time. For example, two calls 300 ms apart: the second removes the first, and
                // only the second runs, 500 ms after it was posted.
                val previous = a.element as Runnable?
                if (previous != null) {
                    b.removeCallbacks(previous)
                }
                val task = DispatchRunnable(c, 5)
                // The runnable is stored before it is posted, so the next call can cancel it.
                a.element = task
                b.postDelayed(task, 500L)
                return kotlin.Unit
            }
            2 -> {
                val a = primary as VoteViewModel
                val b = secondary as VoteRequest
                val c = tertiary as VoteCard
                val observable = a.networkRepository.sendVote(b)
                val onSubscribe = VoteEventHandler(a, 1)
                val onFinally = VoteFinallyAction(a, 0)
                val onSuccess = DismissHandler(4, a, c)
                val onError = ErrorConsumer(3)
                // doOnSubscribe fires as soon as subscribe is called. doFinally runs after
                // success, error or disposal, so whatever the subscribe hook sets is undone on
                // every path.
                val observer = observable
                    .doOnSubscribe { onSubscribe.invoke(it) }
                    .doFinally(onFinally)
                    .subscribe(
                        { res -> onSuccess.invoke(res) },
                        { throwable -> onError.invoke(throwable) }
                    )
                a.addDisposable(observer)
                return kotlin.Unit
            }
            3 -> {
                val a = primary as ProblemFormViewModel
                val b = secondary as HashMap<String, Any?>
                val c = tertiary as FragmentResultListener2
                val repo = a.networkRepository
                // The request runs on the io scheduler, and the observeOn below moves results to
                // the main thread, so the handlers on the listener can touch UI.
                val options1 = repo.apiService.saveForm(b, repo.prefRepository.token, AppRepository.deviceName())
                    .subscribeOn(Schedulers.io())
                val onSubscribe = ProblemStateHandler(a, 0)
                val onFinally = ProblemActionRunnable(a, 2)
                // Success and error both go to the same listener with different selectors, so the
                // caller hears about either outcome.
                val onSuccess = ResponseHandler(c, 0)
                val onError = ResponseHandler(c, 1)
                val observer = options1
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { onSubscribe.invoke(it) }
                    .doFinally(onFinally)
                    .subscribe(
                        { res -> onSuccess.invoke(res) },
                        { throwable -> onError.invoke(throwable) }
                    )
                a.addDisposable(observer)
                return kotlin.Unit
            }
            4 -> {
                val a = primary as ProblemFormViewModel
                val b = secondary as Problem
                val c = tertiary as Theme
                val repo = a.networkRepository
                val a1 = b.id
                val a2 = b.parentId
                val b1 = c.id
                // The problem's parentId comes before its id in the argument list, between the
                // literals "themes" and "main_message", followed by the theme id, token and device
                // name.
                val options2 = repo.apiService.sendFormAdditional(
                    "themes", a2, a1, "main_message", b1, repo.prefRepository.token, AppRepository.deviceName()
                ).subscribeOn(Schedulers.io())
                val mapper = ResponseMapper(24)
                val onSubscribe = ProblemStateHandler(a, 20)
                val onFinally = ProblemActionRunnable(a, 11)
                val onSuccess = DismissHandler(8, a, c)
                val onError = ErrorConsumer(15)
                // The map runs the mapper on each response. The !! turns a null mapping into a
                // NullPointerException, which reaches onError instead of onSuccess.
                val observer = options2
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { response -> mapper.invoke(response)!! }
                    .doOnSubscribe { onSubscribe.invoke(it) }
                    .doFinally(onFinally)
                    .subscribe(
                        { response -> onSuccess.invoke(response) },
                        { t -> onError.invoke(t) }
                    )
                a.addDisposable(observer)
                return kotlin.Unit
            }
            5 -> {
                val a = primary as SocialAuthViewModel
                val b = secondary as String
                val c = tertiary as FragmentAction
                val observable = a.networkRepository.authorize(b)
                val onError = FailureCallback(c, 5)
                // The success consumer ignores the emitted value and simply invokes the action.
                // Errors go to a FailureCallback that wraps the same action.
                val observer = observable.subscribe(
                    { c.invoke() },
                    { e -> onError.invoke(e) }
                )
                a.addDisposable(observer)
                return kotlin.Unit
            }
            6 -> {
                val a = primary as AvatarViewModel
                val b = secondary as ProfileAvatarRequest
                val c = tertiary as ProfileAvatar
                val repo = a.networkRepository
                val options3 = repo.apiService.setAvatar(b, repo.prefRepository.token, AppRepository.deviceName())
                    .subscribeOn(Schedulers.io())
                val onSubscribe = AvatarSubscribeHandler(a, 2)
                val onFinally = AvatarFinallyAction(a, 1)
                val onSuccess = DismissHandler(16, a, c)
                val onError = ErrorCallback(4)
                val observer = options3
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { onSubscribe.invoke(it) }
                    .doFinally(onFinally)
                    .subscribe(
                        { model -> onSuccess.invoke(model) },
                        { e -> onError.invoke(e) }
                    )
                a.addDisposable(observer)
                return kotlin.Unit
            }
            7 -> {
                val a = primary as Address2
                val b = secondary as AddressQuery
                val c = tertiary as AddressSettings
                // This branch subscribes to nothing and runs synchronously. A null loader throws a
                // NullPointerException here.
                val loader = a.loader!!
                val d = b.items()
                return loader.load(c.config.key, d)
            }
            8 -> {
                val a = primary as ValbeTraViewModel
                val q = secondary as String
                val vararg = tertiary as String
                var token = q
                // Working on a copy means that removing "owner" changes only this request's
                // filters.
                val filters = HashMap(a.selectedFilters.toQueryMap())
                // When currentMode is 40, the owner filter is dropped; for example, {owner,
                // status} becomes {status}.
                if (a.currentMode == 40) {
                    filters.remove("owner")
                }
                // Unlike branch 0, the second string is passed through as loadFiltered's second
                // argument.
                val observable = a.networkRepository.loadFiltered(token, vararg, filters)
                val onSubscribe = ValbeTraHandler(4, a)
                val onFinally = LoadingRunnable(3, a)
                val onSuccess = ValbeTraHandler(5, a)
                val onError = ValbeTraHandler(6, a)
                val observer = observable
                    .doOnSubscribe { onSubscribe.invoke(it) }
                    .doFinally(onFinally)
                    .subscribe(
                        { response -> onSuccess.invoke(response) },
                        { t -> onError.invoke(t) }
                    )
                a.disposables.add(observer)
                return kotlin.Unit
            }
            9 -> {
                val a = primary as app.dates.DatesViewModel
                val b = secondary as String
                val c = tertiary as String
                val repo = a.networkRepository
                val pid = a.projectId
                // For example, b = "7" and c = "Plant trees" give {direction_id: "7", project_id:
                // projectId, ideas: [{text: "Plant trees"}]}, so each call submits exactly one
                // idea.
                val data = hashMapOf<String, Any?>(
                    "direction_id" to b,
                    "project_id" to pid,
                    "ideas" to listOf(
                        hashMapOf("text" to c)
                    )
                )
                val options4 = repo.apiService.saveIdeas(data, repo.prefRepository.token, AppRepository.deviceName())
                    .subscribeOn(Schedulers.io())
                val onSubscribe = IdeaEventHandler(a, 0)
                val onFinally = IdeaFinallyAction(a, 0)
                val onSuccess = IdeaEventHandler(a, 1)
                val onError = IdeaErrorHandler(15)
                val observer = options4
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { onSubscribe.invoke(it) }
                    .doFinally(onFinally)
                    .subscribe(
                        { json -> onSuccess.invoke(json) },
                        { t -> onError.invoke(t) }
                    )
                a.addDisposable(observer)
                return kotlin.Unit
            }
            else -> {
                // Any tag outside 0 to 9 lands here, including negative values.
                val subsystems = primary as List<DigitalExternalSystems>
                val key = secondary as String
                val vm = tertiary as DigitalAccountViewModel
                // This is a linear search for the first system whose code equals the key. If none
                // matches, nothing happens and Unit is returned.
                for (system in subsystems) {
                    val request = system.code
                    if (request == key) {
                        val localRequest = system.code
                        // A matching system whose code is not one of these eight does nothing, but
                        // it still ends the loop.
                        when (localRequest) {
                            "eco_actions" -> {
                                // Four codes open a DigitalSystemScreen and differ only in its
                                // integer argument. "epos" uses ExternalSystemScreen with a null
                                // first argument.
                                val screen = DigitalSystemScreen(system, 0)
                                vm.router.navigateTo(screen)
                            }
                            "epos" -> {
                                val screen = ExternalSystemScreen(null, system, 1)
                                vm.router.navigateTo(screen)
                            }
                            "events_sport" -> {
                                // The two event codes share openEvents and differ only in the
                                // integer passed.
                                vm.openEvents(system, 1)
                            }
                            "events" -> {
                                vm.openEvents(system, 2)
                            }
                            "esop" -> {
                                val screen = DigitalSystemScreen(system, 2)
                                vm.router.navigateTo(screen)
                            }
                            "health_service" -> {
                                val screen = DigitalSystemScreen(system, 1)
                                vm.router.navigateTo(screen)
                            }
                            "evacuation" -> {
                                val screen = DigitalSystemScreen(system, 3)
                                vm.router.navigateTo(screen)
                            }
                            "sport_everyone" -> {
                                vm.openSportEveryone()
                            }
                        }
                        // Breaking after the first match means later systems with the same code
                        // are never handled.
                        break
                    }
                }
                return kotlin.Unit
            }
        }
    }
}
