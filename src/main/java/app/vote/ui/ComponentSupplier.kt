/*
 * Bundles many small callbacks into one function object: invoke casts target to the type the
 * chosen kind expects and runs only that branch. Each branch returns either a value, such as a
 * Glide request manager, an adapter or a string array, or Unit when it only acts. Branches 9, 10,
 * 11 and 13 share one shape. Each builds a Single from the view model's network repository on the
 * io scheduler and observes it on the main thread. It then attaches subscribe, finally, success
 * and error consumers, subscribes through subscribeChecked and hands the observer to the view
 * model's addDisposable.
 */
package app.vote.ui

import com.weltevik.managetogether.R
import android.content.res.Resources
import app.company.ClickDispatcher
import app.adapters.FunctionAdapter
import app.auth2.ArrayHolderFragment
import app.blockreason.BlockReasonFragment
import app.bootstrap.AppHelper
import app.cabinet.CabinetSettingsAction
import app.cabinet.CabinetSettingsViewModel
import app.pelnolor.ListenerAdapter
import app.calendar3.AddressViewModel
import app.dates.DatesViewModel
import app.dates.IdeaErrorConsumer
import app.dates.IdeaLoadingAction
import app.dates.IdeaResponseHandler
import app.dialog2.AppDialogFragment
import app.lanvonia.LanvoNiaMapFragment
import app.telraro.EcoActionDetailsSheet
import app.telraro.EcoActionMembersFragment
import app.telraro.ParticipantAdapter
import ui.ecoform.FormResultListener
import ui.ecoform.SendFormDialogFragment
import ui.pointshowto.PointAreaAdapter
import ui.pointshowto.PointsHowToFragment
import app.koin.modules.KoinModuleLambda
import app.pointshistory.PointHistoryAdapter
import app.pointshistory.PointsHistoryFragment
import app.promo.DigitalAccountPromoFragment
import galdavia.organization2.CommonCallback
import app.belvatix.GaldaviaDialogListener
import app.belvatix.BelvaTixCallbacks
import app.belvatix.BelvaTixViewModel
import app.peldano.ModerationCallbackAdapter
import app.repository.AppRepository
import app.repository.ResponseMapper
import app.repository.ResponseMapperAdapter
import app.results.ResultConsumer
import app.direction.DirectionFragment
import app.state2.StateCallback
import app.state2.StateViewModel
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import java.io.IOException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

/**
 * Small callback bodies bundled into one class; [kind] picks which one runs for [target].
 */
class ComponentSupplier(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * The cast at the start of each branch throws ClassCastException when kind and target do not
     * match. For example, kind 1 with a fragment that is not a LanvoNiaMapFragment fails before
     * any work is done.
     */
    override fun invoke(): Any? =
        when (kind) {
            // Returns the Glide request manager for the fragment's context. requireContext throws
            // if the fragment is not attached.
            0 -> run {
                val fragment = target as BaseUiState
                com.bumptech.glide.Glide.with(fragment.requireContext())
            }

            1 -> run {
                (target as LanvoNiaMapFragment).openAppSettings()
                Unit
            }

            2 -> run {
                val fragment = target as PointsHistoryFragment
                fragment.requireContext()
                PointHistoryAdapter(PointHistoryAdapter)
            }

            // The host activity is cast, so this works only while the sheet sits in an
            // IntroContainerActivity. A null activity after detach also throws at the cast.
            3 -> run {
                val fragment = target as EcoActionDetailsSheet
                (fragment.activity as IntroContainerActivity).openDigitalAccount()
                Unit
            }

            4 -> run {
                val fragment = target as EcoActionMembersFragment
                ParticipantAdapter(fragment.requireContext())
            }

            5 -> run {
                val fragment = target as DigitalAccountPromoFragment
                (fragment.activity as IntroContainerActivity).openDigitalAccount()
                Unit
            }

            // Sends an outgoing ping frame on the HTTP/2 connection; the reply flag is false, so
            // this is not an answer to a peer's ping. Returns Unit.
            6 -> run {
                val connection = target as okhttp3.internal.http2.Http2Connection
                connection.writePing(false, 2, 0)
                Unit
            }

            // Returns a new adapter whose item list starts out empty.
            7 -> run {
                val fragment = target as PointsHowToFragment
                fragment.requireContext()
                PointAreaAdapter()
                    .apply {
                        items = arrayListOf()
                    }
            }

            8 -> run {
                (target as SendFormDialogFragment).dismiss()
                Unit
            }

            // The request carries the stored token and the device name and runs on the io
            // scheduler. Because observeOn comes before doOnSubscribe and doFinally, success,
            // error and the finally action are delivered on the main thread. The subscribe action
            // runs on the thread that calls invoke.
            9 -> run {
                val viewModel = target as BelvaTixViewModel
                val repository = viewModel.networkRepository
                val source =
                    repository
                        .apiService
                        .getBelvaTix(repository.prefRepository.token, AppRepository.deviceName())
                        .subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                val onSubscribe = FormResultListener(GaldaviaDialogListener(viewModel, 1), 2)
                val onTerminate = FormResultListener(viewModel, 3)
                val onSuccess = FormResultListener(GaldaviaDialogListener(viewModel, 2), 4)
                val onError = FormResultListener(BelvaTixCallbacks(0), 5)
                // ConsumerSingleObserver joins the success and error consumers into one observer
                // that is also a Disposable, which is why the same object can go to addDisposable.
                val observer = ConsumerSingleObserver(onSuccess, onError)
                subscribeChecked {
                    source.observeOn(mainThread).doOnSubscribe(onSubscribe).doFinally(onTerminate).subscribe(observer)
                }
                // Registration happens only after subscribe returns, so if subscribeChecked
                // throws, the observer is never handed to the view model.
                viewModel.addDisposable(observer)
                Unit
            }

            10 -> run {
                val viewModel = target as CabinetSettingsViewModel
                val repository = viewModel.networkRepository
                val source =
                    repository
                        .apiService
                        .getProfileSettings(repository.prefRepository.token, AppRepository.deviceName())
                        .subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                // Unlike branch 9, the response goes through mapper before observeOn, so the
                // mapping runs on the io thread and only the mapped value reaches the main-thread
                // consumers.
                val mapper = ResponseMapperAdapter(ResponseMapper(21), 1)
                val onSubscribe = FormResultListener(ListenerAdapter(viewModel, 2), 13)
                val onTerminate = CabinetSettingsAction(viewModel, 1)
                val onSuccess = FormResultListener(ListenerAdapter(viewModel, 3), 14)
                val onError = FormResultListener(BelvaTixCallbacks(3), 15)
                val observer = ConsumerSingleObserver(onSuccess, onError)
                subscribeChecked {
                    val mapped = source.map(mapper).observeOn(mainThread)
                    mapped.doOnSubscribe(onSubscribe).doFinally(onTerminate).subscribe(observer)
                }
                viewModel.addDisposable(observer)
                Unit
            }

            11 -> run {
                val viewModel = target as DatesViewModel
                val repository = viewModel.networkRepository
                // This request is keyed by the view model's projectId and sends no stored token.
                val source =
                    repository
                        .apiService
                        .getIdeasByProject(viewModel.projectId, AppRepository.deviceName())
                        .subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                val onSubscribe = ResultConsumer(IdeaResponseHandler(viewModel, 6), 28)
                val onTerminate = IdeaLoadingAction(viewModel, 3)
                val onSuccess = ResultConsumer(IdeaResponseHandler(viewModel, 7), 29)
                val onError = IdeaErrorConsumer(BelvaTixCallbacks(19), 0)
                val observer = ConsumerSingleObserver(onSuccess, onError)
                subscribeChecked {
                    source.observeOn(mainThread).doOnSubscribe(onSubscribe).doFinally(onTerminate).subscribe(observer)
                }
                viewModel.addDisposable(observer)
                Unit
            }

            // Captures the current activity's screen and converts it to bytes. It passes those
            // bytes to AppDialogFragment.newInstance together with a title, a message and one left
            // button, all read from string resources.
            12 -> run {
                val fragment = target as DirectionFragment
                val title: String = fragment.getString(2131952008)
                val message = fragment.getString(2131952010)
                val dialog =
                    AppHelper
                        .toByteArray(
                            AppHelper.captureScreen(fragment.requireActivity()),
                        ).let { bytes ->
                            AppDialogFragment.newInstance(
                                bytes,
                                AppDialogSpec(
                                    title = title,
                                    text = message,
                                    buttonLeft =
                                        DialogButton(
                                            fragment.getString(2131951656),
                                            DialogButtonColor.TRANSPARENT_BLUE,
                                        ),
                                ),
                            )
                        }
                // The positive-click and dismiss handlers are assigned on the dialog instance
                // after show has been called with the child fragment manager.
                dialog.show(fragment.childFragmentManager, "AppDialogFragment")
                dialog.onPositiveClick = ClickDispatcher(dialog, 22)
                dialog.onDismiss = ClickDispatcher(dialog, 23)
                Unit
            }

            13 -> run {
                val viewModel = target as StateViewModel
                val source =
                    viewModel.networkRepository.apiService.getIdeas(AppRepository.deviceName()).subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                val mapper = FunctionAdapter(KoinModuleLambda(29), 23)
                val onSubscribe = ModerationCallbackAdapter(StateCallback(viewModel, 0), 10)
                val onTerminate = ModerationCallbackAdapter(viewModel, 11)
                val onSuccess = ModerationCallbackAdapter(StateCallback(viewModel, 1), 12)
                val onError = ModerationCallbackAdapter(CommonCallback(12), 13)
                val observer = ConsumerSingleObserver(onSuccess, onError)
                subscribeChecked {
                    val mapped = source.map(mapper).observeOn(mainThread)
                    mapped.doOnSubscribe(onSubscribe).doFinally(onTerminate).subscribe(observer)
                }
                viewModel.addDisposable(observer)
                Unit
            }

            // The title's maximum width is the toolbar container width minus the back button width
            // minus 30 dp in pixels at the system density. Example: 1080 px container, 144 px
            // button and density 3.0 give 1080 - 144 - 90 = 846. A result of zero or less, as when
            // the views still report width 0, leaves maxWidth unchanged.
            14 -> run {
                val activity = target as IntroContainerActivity
                (
                    activity
                        .getBinding()
                        .toolbarLayout.toolbarContainer.width
                        .minus(activity.getBinding().toolbarLayout.backButton.width)
                        .minus(
                            30
                                .times(
                                    Resources.getSystem().displayMetrics.density,
                                ).toInt(),
                        )
                ).takeIf { it > 0 }
                    ?.let {
                        activity.getBinding().toolbarLayout.titleText.maxWidth = it
                    }
                Unit
            }

            // Empties the view model's item list in place and returns Unit.
            15 -> run {
                (target as AddressViewModel).items.clear()
                Unit
            }

            // Returns the moderation reasons string array from the fragment's resources.
            16 -> run {
                (target as BlockReasonFragment).resources.getStringArray(R.array.moderation_reasons_array)
            }

            else -> run {
                (target as ArrayHolderFragment).resources.getStringArray(2130903045)
            }
        }

    /**
     * Runs a subscription: a NullPointerException passes through, any other error
     * is checked for being fatal and then rethrown wrapped in a NullPointerException.
     */
    private inline fun subscribeChecked(subscribe: () -> Unit) {
        // The subscription runs inline, so any exception thrown while subscribing surfaces here on
        // the calling thread.
        try {
            subscribe()
        } catch (e: NullPointerException) {
            // A NullPointerException is rethrown unchanged, so it is never wrapped a second time.
            throw e
        } catch (e: Throwable) {
            // throwIfFatal rethrows VirtualMachineError, ThreadDeath and LinkageError as they are,
            // so only non-fatal errors reach the wrapping below.
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e)
            throw NullPointerException("subscribeActual failed").initCause(e)
        }
    }
}
