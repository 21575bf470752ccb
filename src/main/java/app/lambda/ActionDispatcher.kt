/*
 * Defers a set of unrelated UI and network actions behind one zero-argument function: the caller
 * creates an instance with a target object and a selector number, and invoke later runs the branch
 * for that selector against the target. Each branch casts the target to the one type it expects.
 * It then either performs a side effect and returns Unit, or builds and returns an object such as
 * an adapter, dialog, Resources or service. Network branches share one pattern: build an RxJava
 * Single on the io scheduler and observe it on the main thread. They attach wrapped success,
 * error, subscribe and finally consumers, then register the observer with the owning view model or
 * repository.
 */
package app.lambda

import android.content.Context
import android.net.ConnectivityManager
import adapterdelegates.ItemAdapter
import app.adapters.delegates.AdapterDelegate
import app.auth.AuthCallback
import app.consumers.ConsumerAdapter as AuthConsumer
import app.auth.AuthRepository
import app.avatar2.AvatarAdapter
import app.avatar2.AvatarBottomSheetFragment
import app.avatar.AvatarCallback
import app.consumers.ConsumerAdapter as AvatarFinallyAction
import app.avatar2.AvatarViewModel
import app.consumers.ConsumerAdapter as AvatarConsumer
import presentation.cabinet.CabinetModules
import app.dialog.TechSupportViewModel as CallbackDispatcher
import app.shop2.CallbackWrapper
import app.map2.ComponentFactory
import app.consumers.ConsumerAdapter as FormConsumer
import app.dialog2.AppDialogFragment
import app.events.AllEventsFragment
import app.events.EventClickReference
import app.events2.ToggleEventAdapter
import app.welvodor.ExternalSystemScanViewModel
import app.shop3.FavoriteViewModel
import app.problem.ActionRunnable
import app.consumers.ConsumerAdapter as LambdaConsumer
import app.koin.modules.MapViewModel
import app.koin.modules.MessagesMapFragment
import androidx.fragment.app.Fragment as LocationHolder
import app.mapsearch.FragmentAction
import mapobjects.MapObjectHandler as MapSearchAction
import messages.MessageViewModel
import app.navigation.commands.BackCommand
import app.navigation.commands.BackToCommand
import app.di2.NewsDetailFragment as AppHelper
import app.di2.ModuleInitializer
import app.consumers.ConsumerAdapter as NewsFragment
import org.koin.core.parameter.parametersOf as wrapNews
import app.openobject.ui.OpenDataObjectMessagesFragment
import app.consumers.ConsumerAdapter as DispatchAdapter
import app.consumers.ConsumerAdapter as FormFinallyAction
import app.problem.ProblemFormViewModel
import app.problem.ProblemStateHandler
import ui.searchevents.SearchCallbackHandler as SearchThemeClickReference
import app.repository.AppRepository
import app.repository.MappingFunction
import app.repository.MultiCallback
import app.repository.ResponseMapper
import app.repository.ResponseTransform
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import app.screens.ProblemResult
import app.search2.SearchThemeBottomSheet
import app.shop2.SettingsPreferences
import app.shop.ShopFragment
import app.paging.ShopOrdersFragment as ShopFavoritesFragment
import app.adapter.panel.OrderItemSheet
import app.adapter.panel.ResultHandler
import app.adapter.panel.OrderItemViewModel as ShopViewModel
import socialauth.SocialAuthViewModel
import mapobjects.MapObjectHandler as SocialErrorHandler
import app.stories.StoriesCallback
import stories.StoriesViewModel
import app.subscribes.SubscribesViewModel
import app.dialog.TechSupportFragment
import app.adapter.list.ItemTypeFilter
import app.adapter.list.LayoutInflaterProvider
import app.garlanor.GarlaNorFragment
import app.garlanor.DialogTags
import app.ui.ActionCallback
import app.ui.ActivityBoundDialog
import app.ui.BaseActivity
import app.ui.BaseDialogActivity
import app.ui.views.ViewUtils
import app.vote2.ActionLambda
import app.vote2.MelmeTraFragment
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import com.weltevik.managetogether.core.models.MapObjectData
import com.weltevik.managetogether.core.models.NewsModel
import com.weltevik.managetogether.core.models.Problem
import com.weltevik.managetogether.core.models.ShopOrderItem
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import com.weltevik.managetogether.presentation.problem.SendProblemActivity
import java.util.HashMap
import java.util.Locale
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Runs one of several deferred actions, chosen by [selector], against [target].
 */
class ActionDispatcher(val target: Any?, val selector: Int) : Function0<Any?> {
    /**
     * The selector alone picks the branch, and the target must be of the type that branch casts
     * to, or a ClassCastException is thrown. For example, selector 2 needs a TechSupportFragment,
     * and selector 28 needs an AvatarBottomSheetFragment. Callers must therefore keep each
     * selector paired with the right target. The result is Unit for pure side effects and the
     * constructed object otherwise, so callers that use the value must know which branch they
     * triggered.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> {
            val fragment: InformationDetailFragment = target as InformationDetailFragment
            // Hides the progress bar and then reveals the web view, so the loading indicator is
            // replaced by the page content.
            ViewUtils.setVisible(fragment.binding.progressBar, false, false)
            ViewUtils.setVisible(fragment.binding.webView, true, false)
            Unit
        }
        1 -> {
            val fragment: AllEventsFragment = target as AllEventsFragment
            // requireContext throws IllegalStateException if the fragment is not attached, so this
            // branch may only run while the fragment has a host.
            val requestManager = Glide.with(fragment.requireContext())
            // The reference names the fragment as receiver and identifies its onClickItem method,
            // which takes an EventResponse and an Int, so item clicks in the adapter reach the
            // fragment.
            val clickReference: EventClickReference = EventClickReference(
                2,
                fragment,
                AllEventsFragment::class.java,
                "onClickItem",
                "onClickItem(Lcom/weltevik/managetogether/core/models/EventResponse;I)V",
                0
            )
            // The adapter itself is the branch result, so the caller receives a ready adapter that
            // combines Glide image loading with the click reference.
            val itemAdapter: ToggleEventAdapter = ToggleEventAdapter(requestManager, clickReference)
            itemAdapter
        }
        2 -> {
            val fragment: TechSupportFragment = target as TechSupportFragment
            // Closes the tech support dialog. No value is produced, so the caller gets Unit.
            fragment.dismiss()
            Unit
        }
        3 -> {
            val transformFunction: CallbackDispatcher = target as CallbackDispatcher
            val activityRepository: AppRepository = transformFunction.repository
            // Requests feedback categories with the stored token and the device name. subscribeOn
            // moves the network call to the io scheduler, so it stays off the main thread.
            val diff = activityRepository.apiService.getFeedbackCategories(
                activityRepository.prefRepository.token,
                AppRepository.deviceName()
            ).subscribeOn(Schedulers.io())
            val gb = AndroidSchedulers.mainThread()
            // The success consumer is the RxJava empty consumer, so the fetched categories are
            // discarded here. Only a failure reaches the CallbackWrapper error path.
            val singleMapTransform = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer<Any>()
            val function: MapSearchAction = MapSearchAction(27)
            val itemId: CallbackWrapper =
                CallbackWrapper(function, 8)
            // ConsumerSingleObserver takes the success consumer first and the error consumer
            // second. This order is repeated in every network branch below.
            val selections: ConsumerSingleObserver<Any> = ConsumerSingleObserver(singleMapTransform, itemId)
            // Failures while subscribing are rethrown as NullPointerException.
            try {
                val f: ConsumerSingleObserver<Any> = selections
                // observeOn runs both consumers on the Android main thread, so the error handler
                // may touch UI.
                diff.observeOn(gb).subscribe(f)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
            }
            // The observer is registered only after subscribe returns. The request is already in
            // flight by then, and registration lets the view model dispose it together with its
            // other subscriptions.
            transformFunction.addSubscription(selections)
            Unit
        }
        4 -> {
            val fragment2: BaseActivity = target as BaseActivity
            // The target must be both a BaseActivity and a BaseDialogActivity. The second cast
            // supplies the container id in which the dialog is placed.
            ActivityBoundDialog(fragment2, (fragment2 as BaseDialogActivity).containerId)
        }
        // Returns the ConnectivityManager from the fragment's context. A detached fragment has a
        // null context, and the non-null cast then throws instead of returning.
        5 -> {
            ((target as LocationHolder).context as Context).getSystemService("connectivity") as ConnectivityManager
        }
        // Navigates to a ProblemResult that wraps an empty Problem with a fresh MapObjectData.
        // Selectors 8 and 18 issue the same navigation from other view models, and selector 12
        // issues it with a category id set.
        6 -> {
            (target as MessageViewModel).router().navigateTo(ProblemResult(
                false,
                Problem(mapObjectData = MapObjectData()),
                null,
                12
            ))
            Unit
        }
        7 -> {
            // Ends the intro flow through the hosting activity. The cast throws if the fragment is
            // hosted by anything other than IntroContainerActivity.
            val messagesFragment: MessagesMapFragment = target as MessagesMapFragment
            (messagesFragment.activity as IntroContainerActivity).finishIntro()
            Unit
        }
        // Same navigation as selector 6, but routed through the MapViewModel's router.
        8 -> {
            (target as MapViewModel).router().navigateTo(ProblemResult(
                false,
                Problem(mapObjectData = MapObjectData()),
                null,
                12
            ))
            Unit
        }
        9 -> {
            val favoritesPage: ShopFavoritesFragment = target as ShopFavoritesFragment
            // Refreshes this page's own list first, then reloads the favorites kept by the parent
            // ShopFragment. Reading the Lazy's value creates that view model if it has not been
            // created yet.
            favoritesPage.viewModel().refresh()
            (((favoritesPage.shopFragment as ShopFragment).favoritesViewModel as Lazy<*>).value as FavoriteViewModel).reload()
            Unit
        }
        10 -> {
            val fragment: OrderItemSheet = target as OrderItemSheet
            // With no selected order the branch sends nothing and simply returns Unit.
            val orderItem: ShopOrderItem? =
                fragment.viewModel().selectedOrder.value as ShopOrderItem?
            if (orderItem != null) {
                val id: Int = orderItem.id
                val itemAdapter2: ShopViewModel = fragment.viewModel()
                // The cancel request carries exactly one query parameter, the selected order's id
                // under order_id.
                val queryParams: HashMap<String, Int> = HashMap()
                queryParams.put("order_id", id)
                val activityRepository2: AppRepository = itemAdapter2.repository
                // Cancels the order on the io scheduler with the stored token and the device name.
                val chain = activityRepository2.apiService.cancelShopOrder(
                    queryParams,
                    activityRepository2.prefRepository.token,
                    AppRepository.deviceName()
                ).subscribeOn(Schedulers.io())
                val gb2 = AndroidSchedulers.mainThread()
                // Three ResultHandler instances share the same view model and differ only by their
                // number. Going by where they are attached below, the first runs on subscribe, the
                // second on success and the third on error.
                val subscribeHandler: ResultHandler = ResultHandler(itemAdapter2, 0)
                val subscribeAction: LambdaConsumer = LambdaConsumer(subscribeHandler, 12)
                // This finally action wraps the view model directly rather than a ResultHandler.
                // doFinally runs it after success, after error, or on disposal.
                val finallyAction: LambdaConsumer = LambdaConsumer(itemAdapter2, 13)
                val successHandler: ResultHandler = ResultHandler(itemAdapter2, 1)
                val successAction: LambdaConsumer = LambdaConsumer(successHandler, 14)
                val errorHandler: ResultHandler = ResultHandler(itemAdapter2, 2)
                val errorAction: LambdaConsumer = LambdaConsumer(errorHandler, 15)
                val callback: ConsumerSingleObserver<Any> = ConsumerSingleObserver(successAction, errorAction)
                // Failures while subscribing are rethrown as NullPointerException.
                try {
                    val holder: ConsumerSingleObserver<Any> = callback
                    // Each nested level rethrows a NullPointerException unchanged and wraps only
                    // other throwables. A failure is therefore wrapped once, at the innermost
                    // level, and then passes through the outer levels as-is.
                    try {
                        val hook: ConsumerSingleObserver<Any> = holder
                        try {
                            // Operator order matters here. The subscribe action fires when
                            // subscription starts, the result is delivered on the main thread, and
                            // doFinally runs once the Single terminates or is disposed.
                            chain.observeOn(gb2).doOnSubscribe(subscribeAction).doFinally(finallyAction).subscribe(hook)
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            // throwIfFatal rethrows fatal JVM errors such as VirtualMachineError
                            // directly, so they are never hidden inside the NullPointerException
                            // wrapper.
                            Exceptions.throwIfFatal(e)
                            val npe: Throwable = NullPointerException("subscribeActual failed")
                            npe.initCause(e)
                            throw npe
                        }
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        Exceptions.throwIfFatal(e)
                        val npe: Throwable = NullPointerException("subscribeActual failed")
                        npe.initCause(e)
                        throw npe
                    }
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                }
                // The observer is added to the view model's disposables so the cancel request can
                // be disposed with it.
                itemAdapter2.disposables.add(callback)
            }
            Unit
        }
        11 -> {
            val fragment: SettingsPreferences = target as SettingsPreferences
            // Builds a Resources object for the Russian locale without changing the fragment's own
            // configuration. For example, strings then resolve from the ru resources instead of
            // the device language.
            val requireContext: android.content.Context =
                fragment.requireContext()
            val createConfigurationContext: android.content.res.Resources? =
                requireContext.resources
            val configuration: android.content.res.Configuration? =
                createConfigurationContext!!.configuration
            // setLocale mutates its receiver, so it is applied to a copy. Changing the live
            // configuration returned by resources would affect the context itself.
            val configuration2: android.content.res.Configuration? =
                android.content.res.Configuration(configuration!!)
            val ru:  java.util.Locale = Locale("ru")
            configuration2!!.setLocale(ru)
            // createConfigurationContext returns a new context, and only its Resources are
            // returned as the branch result.
            val resources: android.content.res.Resources? =
                requireContext.createConfigurationContext(configuration2).resources
            resources
        }
        12 -> {
            val trip: ExternalSystemScanViewModel = target as ExternalSystemScanViewModel
            // Same navigation as selector 6, except the Problem is created with categoryId 78.
            trip.router().navigateTo(ProblemResult(
                false,
                Problem(categoryId = 78, mapObjectData = MapObjectData()),
                null,
                12
            ))
            Unit
        }
        13 -> {
            val garlaNorFragment: GarlaNorFragment = target as GarlaNorFragment
            // Asks the GarlaNor fragment to load its data again. The branch returns Unit.
            garlaNorFragment.reloadData()
            Unit
        }
        14 -> {
            val fragment: DialogTags = target as DialogTags
            // The dialog title and body come from the ComingSoon and AtTheMoment string resources.
            val string: String? = fragment.getString(R.string.ComingSoon)
            val string2: String? = fragment.getString(R.string.AtTheMoment)
            val string3: String = fragment.getString(R.string.GoToHome)
            // The top button uses the GoToHome text in the BLUE style, and the middle button uses
            // the Stay text in the BLUE_CANCEL style.
            val simple: DialogButton = DialogButton(string3, DialogButtonColor.BLUE)
            val string4: String = fragment.getString(R.string.Stay)
            val transport: AppDialogSpec = AppDialogSpec(
                title = string,
                text = string2,
                btnTop = simple,
                btnMiddle = DialogButton(string4, DialogButtonColor.BLUE_CANCEL)
            )
            val trip2: AppDialogFragment = AppDialogFragment.newInstance(null, transport, false)
            // Both action handles call back into the same fragment through FragmentAction, told
            // apart only by the number passed alongside it.
            trip2.secondaryActionHandle = FragmentAction(fragment, 22)
            trip2.primaryActionHandle = FragmentAction(fragment, 9)
            // The dialog is shown in the fragment's child fragment manager and tagged with its
            // class's simple name.
            trip2.show(fragment.childFragmentManager, AppDialogFragment::class.simpleName)
            Unit
        }
        15 -> {
            val fragment2: AppHelper = target as AppHelper
            val proxy: NewsModel? =
                fragment2.arguments?.getParcelable<NewsModel>("arg_data_news")
            // Wraps the news model with Koin's parametersOf and returns the resulting parameters
            // holder.
            wrapNews(proxy)
        }
        16 -> {
            // Returns the target unchanged, with no cast, so any value including null passes
            // through.
            val value = target
            value
        }
        17 -> {
            val stories: StoriesViewModel = target as StoriesViewModel
            // No scheduler is applied here, so the stories load and its callbacks run on whatever
            // threads the repository's source uses.
            val sharedFlow = stories.repository.loadStories()
            val lambda: StoriesCallback = StoriesCallback(stories, 0)
            // Successful story data goes to a StoriesCallback bound to this view model. Errors go
            // to a ModuleInitializer that holds no reference to it.
            val trip3: NewsFragment = NewsFragment(lambda, 17)
            val aii: NewsFragment = NewsFragment(
                ModuleInitializer(24),
                18
            )
            val newsAdvMain: ConsumerSingleObserver<Any> = ConsumerSingleObserver(trip3, aii)
            sharedFlow.subscribe(newsAdvMain)
            // Registered with the stories view model so the load can be disposed with it.
            stories.addSubscription(newsAdvMain)
            Unit
        }
        18 -> {
            val fragment5: SubscribesViewModel = target as SubscribesViewModel
            // Same navigation as selector 6, but routed through the subscriptions view model's
            // router.
            fragment5.router().navigateTo(ProblemResult(
                false,
                Problem(mapObjectData = MapObjectData()),
                null,
                12
            ))
            Unit
        }
        19 -> {
            val repository: AuthRepository = target as AuthRepository
            // Loads the session from the repository's source. As with stories, no subscribeOn or
            // observeOn is applied, so threading comes from that source.
            val sharedFlow2 = repository.source.loadSession()
            val iterator: AuthCallback = AuthCallback(repository, 2)
            // This action runs at subscription time through doOnSubscribe. The consumer wrapping
            // the repository itself runs from doFinally.
            val lambda2: NewsFragment = NewsFragment(iterator, 28)
            val aii2: NewsFragment = NewsFragment(repository, 29)
            val onNewsVoice2: AuthCallback = AuthCallback(repository, 3)
            val newsMessages: AuthConsumer = AuthConsumer(onNewsVoice2, 0)
            val newsAdvFeed: ModuleInitializer = ModuleInitializer(28)
            val newsICall: NewsFragment = NewsFragment(newsAdvFeed, 25)
            // Success is handled by an AuthCallback on this repository. Errors go to a
            // ModuleInitializer that does not reference it.
            val problemFormNavigator: ConsumerSingleObserver<Any> = ConsumerSingleObserver(newsMessages, newsICall)
            // Failures while subscribing are rethrown as NullPointerException.
            try {
                val holder: ConsumerSingleObserver<Any> = problemFormNavigator
                try {
                    sharedFlow2.doOnSubscribe(lambda2).doFinally(aii2).subscribe(holder)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    Exceptions.throwIfFatal(e)
                    val npe: Throwable = NullPointerException("subscribeActual failed")
                    npe.initCause(e)
                    throw npe
                }
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
            }
            // The observer is owned by the repository's subscriptions after subscribe has started
            // the load.
            repository.addSubscription(problemFormNavigator)
            Unit
        }
        20 -> {
            val fragment6: OpenDataObjectMessagesFragment = target as OpenDataObjectMessagesFragment
            (fragment6.activity as IntroContainerActivity).finishIntro()
            Unit
        }
        21 -> {
            val fragment7: MelmeTraFragment = target as MelmeTraFragment
            // Runs only while voteType is unset, so the first successful read from arguments is
            // kept. Later invocations change nothing.
            if (fragment7.voteType == null) {
                val arguments: android.os.Bundle? = fragment7.arguments
                if (arguments != null) {
                    // getInt returns 0 when the key is absent, so missing arguments data selects
                    // the first tab. For example, a stored value of 2 selects the third tab.
                    val selectedType: Int = arguments.getInt("arg_type_vote")
                    fragment7.voteType = selectedType
                    if (fragment7.binding.tabLayout != null) {
                        val checkedTab: Int? = fragment7.voteType
                        if (checkedTab != null) {
                            // getTabAt returns null for an index outside the tab count, and in
                            // that case no tab is selected.
                            val tabAt: TabLayout.Tab? =
                                fragment7.binding.tabLayout.getTabAt(checkedTab)
                            if (tabAt != null) {
                                tabAt.select()
                            }
                        }
                    }
                }
            }
            Unit
        }
        22 -> {
            val sendProblemActivity: SendProblemActivity = target as SendProblemActivity
            val activityRepository3 =
                sendProblemActivity.viewModel().router()
            // Both commands are dispatched together in this order, BackToCommand with a null
            // target followed by BackCommand.
            activityRepository3.dispatch(
                BackToCommand(null),
                BackCommand()
            )
            Unit
        }
        23 -> {
            val fragment8: ProblemFormViewModel = target as ProblemFormViewModel
            val reason: AppRepository = fragment8.repository
            // Sends the form with a null first argument and the main_message value, authenticated
            // by the stored token and the device name.
            val placeholder = reason.apiService.sendForm(
                null,
                "main_message",
                reason.prefRepository.token,
                AppRepository.deviceName()
            ).subscribeOn(Schedulers.io())
            val gb3 = AndroidSchedulers.mainThread()
            val sie: ResponseTransform = ResponseTransform(reason, 11)
            // The response is transformed through the repository-bound ResponseTransform before
            // reaching the success handler.
            val func: MappingFunction = MappingFunction(20, sie)
            // Three ProblemStateHandler instances on the same view model, numbered 4, 5 and 6, are
            // wrapped as the subscribe, success and error actions in that order.
            val subscribeHandler: ProblemStateHandler = ProblemStateHandler(fragment8, 4)
            val subscribeAction: FormConsumer = FormConsumer(subscribeHandler, 19)
            val finallyAction: FormFinallyAction = FormFinallyAction(fragment8, 4)
            val successHandler: ProblemStateHandler = ProblemStateHandler(fragment8, 5)
            val successAction: FormConsumer = FormConsumer(successHandler, 20)
            val errorHandler: ProblemStateHandler = ProblemStateHandler(fragment8, 6)
            val errorAction: FormConsumer = FormConsumer(errorHandler, 21)
            val callbacks: ConsumerSingleObserver<Any> = ConsumerSingleObserver(successAction, errorAction)
            // Failures while subscribing are rethrown as NullPointerException.
            try {
                val holder: ConsumerSingleObserver<Any> = callbacks
                try {
                    val hook: ConsumerSingleObserver<Any> = holder
                    try {
                        val mapped: ConsumerSingleObserver<Any> = hook
                        try {
                            // map comes after observeOn, so the mapping runs on the main thread.
                            // An exception thrown while mapping reaches the error action rather
                            // than the success one.
                            placeholder.observeOn(gb3).map(func).doOnSubscribe(subscribeAction).doFinally(finallyAction).subscribe(mapped)
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            Exceptions.throwIfFatal(e)
                            val npe: Throwable = NullPointerException("subscribeActual failed")
                            npe.initCause(e)
                            throw npe
                        }
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        Exceptions.throwIfFatal(e)
                        val npe: Throwable = NullPointerException("subscribeActual failed")
                        npe.initCause(e)
                        throw npe
                    }
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    Exceptions.throwIfFatal(e)
                    val npe: Throwable = NullPointerException("subscribeActual failed")
                    npe.initCause(e)
                    throw npe
                }
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
            }
            // The form submission observer is registered with the view model after subscription.
            fragment8.addSubscription(callbacks)
            Unit
        }
        24 -> {
            val social: SocialAuthViewModel = target as SocialAuthViewModel
            // Unlike the other requests, this one sends only the device name and no token.
            val sentence = social.repository.apiService.getJsCommands(
                AppRepository.deviceName()
            ).subscribeOn(
                Schedulers.io()
            )
            val mapFed = AndroidSchedulers.mainThread()
            // The response is mapped by a MultiCallback built around a ResponseMapper before
            // reaching the success consumer.
            val constFalse: ResponseMapper = ResponseMapper(28)
            val multiOfferMapper: MultiCallback = MultiCallback(
                constFalse,
                13
            )
            // Success goes to an ActionLambda bound to the social auth view model. Errors go to a
            // SocialErrorHandler that holds no reference to it.
            val stringResourceMapper: ActionLambda = ActionLambda(social, 2)
            val cm: DispatchAdapter = DispatchAdapter(
                stringResourceMapper,
                26
            )
            val info: SocialErrorHandler = SocialErrorHandler(17)
            val voice3: DispatchAdapter = DispatchAdapter(
                info,
                27
            )
            val newsCall2: ConsumerSingleObserver<Any> = ConsumerSingleObserver(cm, voice3)
            // Failures while subscribing are rethrown as NullPointerException.
            try {
                val mapped: ConsumerSingleObserver<Any> = newsCall2
                try {
                    // map runs after observeOn, so the mapping runs on the main thread before the
                    // success consumer.
                    sentence.observeOn(mapFed).map(multiOfferMapper).subscribe(mapped)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    Exceptions.throwIfFatal(e)
                    val npe: Throwable = NullPointerException("subscribeActual failed")
                    npe.initCause(e)
                    throw npe
                }
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
            }
            // Registered with the social view model so the request is disposed with it.
            social.addSubscription(newsCall2)
            Unit
        }
        25 -> {
            // The target must itself be a function. Its result is expected to be a list, and a
            // non-list result fails the cast.
            val certificatesProvider: Function0<Any?> = target as Function0<Any?>
            // Falls back to an empty list when the peer cannot be verified.
            try {
                // Only SSLPeerUnverifiedException is turned into an empty list. Any other
                // exception from the provider propagates to the caller.
                certificatesProvider.invoke() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any?>()
            }
        }
        26 -> {
            // Returns the target viewed as a list. A null or non-list target fails the cast and
            // throws.
            target as List<*>
        }
        27 -> {
            val fragment9: SearchThemeBottomSheet = target as SearchThemeBottomSheet
            // Three references bind this bottom sheet's category click, theme click and theme
            // description methods by name and signature, so adapter events reach the sheet.
            val itemTypeFilter: SearchThemeClickReference = SearchThemeClickReference(
                1,
                fragment9,
                SearchThemeBottomSheet::class.java,
                "onItemCategoryClick",
                "onItemCategoryClick(Lcom/weltevik/managetogether/core/models/CategorySearchObject;)V",
                1
            )
            val bijection: SearchThemeClickReference = SearchThemeClickReference(
                1,
                fragment9,
                SearchThemeBottomSheet::class.java,
                "onItemThemeClick",
                "onItemThemeClick(Lcom/weltevik/managetogether/core/models/Theme;)V",
                2
            )
            val trip4: SearchThemeClickReference = SearchThemeClickReference(
                1,
                fragment9,
                SearchThemeBottomSheet::class.java,
                "themeDescriptionCallback",
                "themeDescriptionCallback(Lcom/weltevik/managetogether/core/models/Theme;)V",
                3
            )
            val cats: ComponentFactory = ComponentFactory(13)
            // The callback receives the theme click, then the description callback, then the
            // category click, in that order.
            val delegate2: ActionCallback = ActionCallback(
                bijection,
                trip4,
                itemTypeFilter,
                3
            )
            val themeFlow: ItemTypeFilter = ItemTypeFilter(
                3,
                0
            )
            val objectFlow: LayoutInflaterProvider = LayoutInflaterProvider.themeInflater
            // The adapter is built around a single AdapterDelegate. That delegate combines the
            // component factory, the type filter, the click callback and the theme layout inflater
            // provider.
            val itemAdapter3: ItemAdapter? = ItemAdapter(
                AdapterDelegate(
                    cats,
                    themeFlow,
                    delegate2,
                    objectFlow)
            )
            itemAdapter3
        }
        28 -> {
            val fragment10: AvatarBottomSheetFragment = target as AvatarBottomSheetFragment
            val requireContext2: android.content.Context =
                fragment10.requireContext()
            // requireContext throws if the sheet is detached. Otherwise the avatar adapter is
            // returned bound to the sheet's context.
            AvatarAdapter(requireContext2)
        }
        else -> {
            // Every selector not matched above falls through to here, including negative values
            // and values above 28. The target must then be an AvatarViewModel.
            val avatarViewModel: AvatarViewModel = target as AvatarViewModel
            val androidDispatcher: AppRepository = avatarViewModel.repository
            // Deletes the avatar on the io scheduler using the stored token and the device name.
            val restore = androidDispatcher.apiService.deleteAvatar(
                androidDispatcher.prefRepository.token,
                AppRepository.deviceName()
            ).subscribeOn(Schedulers.io())
            val single = AndroidSchedulers.mainThread()
            // AvatarCallback instances 0 and 1 are attached as the subscribe and success actions.
            // The finally action wraps the view model itself, and errors go to a CabinetModules
            // consumer.
            val lambda3: AvatarCallback = AvatarCallback(avatarViewModel, 0)
            val subscribeAction: AvatarConsumer = AvatarConsumer(lambda3, 14)
            val aniso: AvatarFinallyAction = AvatarFinallyAction(avatarViewModel, 0)
            val successCallback: AvatarCallback = AvatarCallback(avatarViewModel, 1)
            val successAction: AvatarConsumer =
                AvatarConsumer(successCallback, 15)
            val onAvatarDeleteRender: CabinetModules = CabinetModules(3)
            val hasMigration: AvatarConsumer =
                AvatarConsumer(onAvatarDeleteRender, 16)
            val cm2: ConsumerSingleObserver<Any> = ConsumerSingleObserver(successAction, hasMigration)
            // Failures while subscribing are rethrown as NullPointerException.
            try {
                val holder: ConsumerSingleObserver<Any> = cm2
                try {
                    val aca: ConsumerSingleObserver<Any> = holder
                    try {
                        // Delivery happens on the main thread, and the finally action runs once
                        // the deletion succeeds, fails or is disposed.
                        restore.observeOn(single).doOnSubscribe(subscribeAction).doFinally(aniso).subscribe(aca)
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        Exceptions.throwIfFatal(e)
                        val npe: Throwable = NullPointerException("subscribeActual failed")
                        npe.initCause(e)
                        throw npe
                    }
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    Exceptions.throwIfFatal(e)
                    val npe: Throwable = NullPointerException("subscribeActual failed")
                    npe.initCause(e)
                    throw npe
                }
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
            }
            // The observer is registered with the avatar view model so the deletion request can be
            // disposed with it.
            avatarViewModel.addSubscription(cm2)
            Unit
        }
    }
}
