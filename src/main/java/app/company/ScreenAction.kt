/*
 * Runs one deferred screen action, chosen by kind, against a target that is cast to the type that
 * kind expects. The actions are removing a company row, offering image-slot options, or starting a
 * network request for favorites, votes, problem forms, drafts or filters. Each network branch
 * builds a request and pairs a success and an error consumer in a CallbackPair. It then subscribes
 * and registers that same CallbackPair with the owning view model's disposables. A target of the
 * wrong type fails with a ClassCastException at the cast, before any side effect.
 */
package app.company

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.callbacks.ConsumerWrapper
import app.calendar.dialog.ActionInvoker
import app.calendar.dialog.DispatchLambda
import app.consumers.ConsumerAdapter
import app.drafts.adapter.DraftStateHandler
import app.drafts.adapter.DraftViewModel
import app.valbetra.ValbeTraHandler
import app.valbetra.FilterActionHandler
import app.valbetra.FilterViewModel
import app.valbetra.LoadingRunnable
import app.messages.MessageDisproveFragment
import app.messages.AddImageDialogListener as ProblemImagePicker
import app.rx.errors.ErrorHandlingOperator
import app.problem.ActionRunnable
import app.problem.DispatchAdapter
import app.problem.ProblemFormViewModel
import app.problem.ProblemStateHandler
import app.belvatix.BelvaTixCallbacks
import app.repository.AppRepository
import app.repository.MappingFunction
import app.repository.RepositoryConsumer
import app.repository.ResponseTransform
import app.di2.ModuleInitializer
import app.shop3.FavoriteViewModel
import app.triggers.CompositeTrigger
import app.ui.MapIconFactory
import app.vote.CallbackAdapter
import app.vote.VoteEventHandler
import app.vote.VoteResultHandler
import app.vote.VoteViewModel
import com.weltevik.managetogether.core.models.DialogButtonAction
import com.weltevik.managetogether.core.models.MapData
import feed.RetryPolicy
import presentation.cabinet.CabinetModules
import ui.ecoform.FormResultListener
import app.rx.CallbackPair
import app.rx.operators.ChainedOperator
import app.rx.subscribers.ObservableSubscriber
import app.rx.subscribers.ObserverWrapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single

/**
 * Deferred action on [target]; [kind] selects what is done and [index] is the
 * item position or id it works on.
 */
class ScreenAction(
    val index: Int,
    val kind: Int,
    val target: Any
) : Function0<Unit> {
    /**
     * Dispatches on kind; index is a list position for kind 0, an image slot for kind 1, a request
     * id for kinds 2 to 5, and otherwise is handed to the filter handler and, in mode 50, picks
     * which request is sent.
     */
    override fun invoke() {
        when (kind) {
            // Index must be a valid position in companies or removeAt throws
            // IndexOutOfBoundsException. The removal notice is followed by a change notice
            // starting at that index, so rows that moved up rebind with their new positions.
            0 -> {
                val fragment = this.target as MyPreferencesFragment
                val adapter = fragment.companyAdapter
                adapter.companies.removeAt(index)
                adapter.notifyItemRemoved(index)
                adapter.notifyItemRangeChanged(index, adapter.companies.size)
            }
            1 -> {
                val fragment = this.target as MessageDisproveFragment
                // Storing the slot first lets the thumbnail lookup below read the slot just
                // chosen.
                fragment.selectedSlot = index
                val list = mutableListOf<DialogButtonAction>()
                // This string is the dialog title; the two options added next are offered whatever
                // the slot holds.
                val string = fragment.getString(2131951700)

                val string1 = fragment.getString(2131951660)
                list.add(
                    DialogButtonAction(
                        string1,
                        ProblemImagePicker(fragment, 0)
                    )
                )

                val string1_ = fragment.getString(2131951664)
                list.add(
                    DialogButtonAction(
                        string1_,
                        ProblemImagePicker(fragment, 4)
                    )
                )

                // Slots 0 to 4 map to the five thumbnails; any other slot gives null, so
                // view?.drawable is null and only the two base options are shown. For example,
                // index 7 yields a two-option dialog.
                val view = when (fragment.selectedSlot) {
                    0 -> fragment.binding.imageSlots.tvThumb1
                    1 -> fragment.binding.imageSlots.tvThumb2
                    2 -> fragment.binding.imageSlots.tvThumb3
                    3 -> fragment.binding.imageSlots.tvThumb4
                    4 -> fragment.binding.imageSlots.tvThumb5
                    else -> null
                }
                // Further options only when the selected slot already shows an image
                if (view?.drawable is BitmapDrawable) {
                    val string4 = fragment.getString(2131951665)
                    list.add(
                        DialogButtonAction(
                            string4,
                            ProblemImagePicker(fragment, 9)
                        )
                    )

                    val string4_ = fragment.getString(2131951658)
                    list.add(
                        DialogButtonAction(
                            string4_,
                            ProblemImagePicker(fragment, 10)
                        )
                    )
                }
                // The options appear in the order added: two or four entries.
                MapIconFactory.showListDialog(
                    fragment.requireActivity(),
                    fragment.childFragmentManager, string, list, ActionInvoker(23)
                )
            }
            // Index is passed as the favorite id; no scheduler is set here, so the Single runs
            // however updateFavorite returns it.
            2 -> {
                val favoriteViewModel = this.target as FavoriteViewModel
                val networkRepository = favoriteViewModel.repository
                val single = networkRepository.updateFavorite(this.index)
                val observer = CallbackPair(
                    RepositoryConsumer(
                        DispatchLambda(index, 8, favoriteViewModel),
                        19
                    ),
                    RepositoryConsumer(ModuleInitializer(2), 20),
                    1
                )
                single.subscribe(observer)
                // The same CallbackPair that was subscribed is registered with the view model, so
                // it is held with its other subscriptions.
                favoriteViewModel.addDisposable(observer)
            }
            3 -> {
                val voteViewModel = this.target as VoteViewModel
                val networkRepository2 = voteViewModel.networkRepository
                // Index is the vote id, sent with the stored token and the device name;
                // subscribeOn moves the request to the io scheduler.
                val single = networkRepository2.apiService.getVote(
                    this.index,
                    networkRepository2.prefRepository.token,
                    AppRepository.deviceName()
                ).subscribeOn(Schedulers.io())
                val observer = CallbackPair(
                    CallbackAdapter(
                        VoteEventHandler(
                            voteViewModel,
                            4
                        ),
                        0
                    ),
                    ConsumerWrapper(CompositeTrigger(2), 23),
                    1
                )
                // The success consumer is chained with VoteResultHandler and wrapped together with
                // a separate error consumer, then passed with the main-thread scheduler to
                // ObservableSubscriber. Only the inner CallbackPair is registered below, not the
                // outer wrappers.
                single.subscribe(
                    ObservableSubscriber(
                        ObserverWrapper(
                            ChainedOperator(
                                observer,
                                VoteResultHandler(voteViewModel, 1)
                            ),
                            ConsumerWrapper(VoteEventHandler(voteViewModel, 3), 29)
                        ), AndroidSchedulers.mainThread()
                    )
                )
                voteViewModel.addDisposable(observer)
            }
            4 -> {
                val problemFormViewModel = this.target as ProblemFormViewModel
                val networkRepository3 = problemFormViewModel.networkRepository
                val problem = problemFormViewModel.problem
                // Location fields are sent only while editing. With isEditing false, type,
                // latitude and longitude are all null. When editing a problem whose mapObjectData
                // is null, type carries objectId while latitude and longitude stay null.
                val type = if (problemFormViewModel.isEditing) problem?.objectId else null
                val latitude = if (problemFormViewModel.isEditing) problem?.let { problem1 -> problem1.mapObjectData?.latitude } else null
                val longitude = if (problemFormViewModel.isEditing) problem?.let { problem1 -> problem1.mapObjectData?.longitude } else null
                // The first argument is always null and index fills the second; the two fixed
                // strings are sent with every request from this branch.
                val single = networkRepository3.apiService.sendFormLocation(
                    null,
                    this.index,
                    type,
                    latitude,
                    longitude,
                    "main_message",
                    "category",
                    networkRepository3.prefRepository.token,
                    AppRepository.deviceName()
                ).subscribeOn(Schedulers.io())
                val observer = CallbackPair(
                    DispatchAdapter(
                        ProblemStateHandler(
                            problemFormViewModel,
                            12
                        ),
                        4
                    ),
                    DispatchAdapter(
                        ProblemStateHandler(
                            problemFormViewModel,
                            13
                        ),
                        5
                    ),
                    1
                )
                // Compared with kind 3, the chain has one more layer: ErrorHandlingOperator
                // receives the chained observer plus a MappingFunction built on ResponseTransform
                // over this repository.
                single.subscribe(
                    ObservableSubscriber(
                        ErrorHandlingOperator(
                            21,
                            ObserverWrapper(
                                ChainedOperator(
                                    observer,
                                    ActionRunnable(problemFormViewModel, 8)
                                ),
                                DispatchAdapter(
                                    ProblemStateHandler(
                                        problemFormViewModel,
                                        11
                                    ),
                                    2
                                )
                            ),
                            MappingFunction(
                                10,
                                ResponseTransform(networkRepository3, 6)
                            )
                        ), AndroidSchedulers.mainThread()
                    )
                )
                problemFormViewModel.addDisposable(observer)
            }
            5 -> {
                val draftViewModel = this.target as DraftViewModel
                // Index is the draft id; unlike kinds 3 and 4, no token is passed, only the device
                // name.
                val single = draftViewModel.networkRepository.apiService.deleteDraft(
                    this.index,
                    AppRepository.deviceName()
                ).subscribeOn(Schedulers.io())
                // RetryPolicy receives the same index and the view model alongside the success
                // path.
                val observer = CallbackPair(
                    RetryPolicy(
                        index,
                        2,
                        draftViewModel
                    ),
                    ConsumerAdapter(
                        CabinetModules(7),
                        25
                    ),
                    1
                )
                // Same chain shape as kind 3: the success side is chained with ConsumerAdapter on
                // the view model, and a DraftStateHandler adapter sits on the error side.
                single.subscribe(
                    ObservableSubscriber(
                        ObserverWrapper(
                            ChainedOperator(
                                observer,
                                ConsumerAdapter(draftViewModel, 24)
                            ),
                            ConsumerAdapter(
                                DraftStateHandler(draftViewModel, 2),
                                29
                            )
                        ), AndroidSchedulers.mainThread()
                    )
                )
                // This branch adds to the disposables collection directly rather than through
                // addDisposable.
                draftViewModel.disposables.add(observer)
            }
            else -> {
                // Any kind other than 0 to 5, including negative values, reaches this branch and
                // needs a FilterViewModel target.
                val filterViewModel = this.target as FilterViewModel
                // Minus one is passed for both positional arguments in modes 10 and 20, together
                // with page 1 and an empty map.
                var case10 = -1
                val type2 = filterViewModel.currentMode
                val networkRepository4 = filterViewModel.networkRepository
                val compositeDisposable5 = filterViewModel.disposables
                val afScheduler: Single<*>
                val filterData = filterViewModel.appliedFilters
                // The request is chosen by currentMode; any mode not listed, such as 35, throws
                // IllegalArgumentException before anything is subscribed or added to the
                // disposables.
                afScheduler = when (type2) {
                    10 -> {
                        val searchQuery = filterData.query
                        networkRepository4.loadShowList(searchQuery, case10, case10, 1, HashMap())
                    }
                    20 -> {
                        val searchQuery2 = filterData.query
                        networkRepository4.loadStatusItems(searchQuery2, case10, case10, 1, HashMap())
                    }
                    30, 40 -> {
                        val mapData = MapData()
                        // Minus one marks no selection and becomes null, so category_id 5 is sent
                        // as 5 and category_id -1 is sent as null.
                        val categoryId = if (filterData.category_id == -1) null else filterData.category_id
                        val organizationId = if (filterData.organizationId == -1) null else filterData.organizationId
                        networkRepository4.searchByMap(mapData, categoryId, organizationId, filterData.date_range)
                    }
                    50 -> {
                        // Index 8 selects the control-children request and any other index the
                        // category add-filter request. The filter map keys "1", "2" and "5" carry
                        // filterOne, filterTwo and filterThree, and control is fixed to ctrl_id 2.
                        if (this.index == 8) {
                            val categoryId2 = filterData.category_id
                            val firstEntry = filterData.filterOne
                            val secondEntry = filterData.filterTwo
                            val thirdEntry = filterData.filterThree
                            val hashMap = HashMap<String, Any?>()
                            hashMap["module"] = "category"
                            hashMap["cat_id"] = categoryId2
                            hashMap["filter_data"] = hashMapOf(Pair("1", firstEntry), Pair("2", secondEntry), Pair("5", thirdEntry))
                            hashMap["control"] = hashMapOf(Pair("ctrl_id", 2))
                            val request = networkRepository4.apiService.getOpenDataControlChildren(hashMap, AppRepository.deviceName()).subscribeOn(Schedulers.io())
                            // Modes 50 and 60 apply observeOn with the main thread and a mapping
                            // step here. Modes 10 to 40 and 70 to 80 use the Single exactly as the
                            // repository returns it.
                            request.observeOn(AndroidSchedulers.mainThread()).map(MappingFunction(12, ResponseTransform(networkRepository4, 7)))
                        } else {
                            val categoryId3 = filterData.category_id
                            val request = networkRepository4.apiService.getOpenDataCategoryAddFilter(categoryId3, AppRepository.deviceName()).subscribeOn(Schedulers.io())
                            request.observeOn(AndroidSchedulers.mainThread()).map(MappingFunction(6, ResponseTransform(networkRepository4, 4)))
                        }
                    }
                    60 -> {
                        // The string "-1" means unset and becomes null; any other value is passed
                        // through unchanged.
                        val shopListType = if (filterData.filterA == "-1") null else filterData.filterA
                        val shopCity = if (filterData.filterB == "-1") null else filterData.filterB
                        val apiService = networkRepository4.apiService
                        // Page 1 is always requested; the stored token and device name accompany
                        // it.
                        val request = apiService.getMyIdeas(networkRepository4.prefRepository.token, shopListType, shopCity, 1, AppRepository.deviceName()).subscribeOn(Schedulers.io())
                        request.observeOn(AndroidSchedulers.mainThread()).map(MappingFunction(27, ResponseTransform(networkRepository4, 15)))
                    }
                    70 -> networkRepository4.loadDefaultList()
                    80 -> {
                        networkRepository4.loadRegionList(filterData.regionId)
                    }
                    else -> throw IllegalArgumentException("Invalid screen")
                }
                // The mode is read again from the same field that chose the request above.
                val type3 = filterViewModel.currentMode
                // Modes 70 and 80 subscribe to a request built in their own branch below, each
                // with its own ValbeTraHandler and LoadingRunnable variants.
                if (70 == type3) {
                    val single = networkRepository4.loadDefaultList()
                    val observer = CallbackPair(FormResultListener(ValbeTraHandler(2, filterViewModel), 22), FormResultListener(BelvaTixCallbacks(7), 23), 1)
                    single.subscribe(ObserverWrapper(ChainedOperator(observer, LoadingRunnable(1, filterViewModel)), FormResultListener(ValbeTraHandler(7, filterViewModel), 21)))
                    compositeDisposable5.add(observer)
                } else if (80 == type3) {
                    val single = networkRepository4.loadRegionList(filterData.regionId)
                    val observer = CallbackPair(FormResultListener(ValbeTraHandler(0, filterViewModel), 16), FormResultListener(BelvaTixCallbacks(5), 17), 1)
                    single.subscribe(ObserverWrapper(ChainedOperator(observer, LoadingRunnable(2, filterViewModel)), FormResultListener(ValbeTraHandler(3, filterViewModel), 24)))
                    compositeDisposable5.add(observer)
                } else {
                    // Every other mode subscribes to the request chosen in the when above, and
                    // FilterActionHandler receives index along with the view model.
                    val observer = CallbackPair(FormResultListener(FilterActionHandler(this.index, filterViewModel), 19), FormResultListener(BelvaTixCallbacks(6), 20), 1)
                    afScheduler.subscribe(ObserverWrapper(ChainedOperator(observer, LoadingRunnable(0, filterViewModel)), FormResultListener(ValbeTraHandler(1, filterViewModel), 18)))
                    // In each of the three branches, the CallbackPair is added to the disposables
                    // captured before the request was chosen.
                    compositeDisposable5.add(observer)
                }
            }
        }
    }
}
