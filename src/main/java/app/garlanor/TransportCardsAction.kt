/*
 * Performs one of the card screen's behaviours, chosen by index, on the fragment it is given.
 * Indices 0 and 1 render list state and loading state, 2 and 3 show a response dialog, 4 handles
 * reload signals, 5 to 9 back the buttons, and any other index opens the information screen for a
 * card code. Index 9 starts the issue-card request and routes its result into a new action with
 * index 2.
 */
package app.garlanor

import android.os.Bundle
import app.koin.modules.KoinModuleLambda
import app.repository.AppRepository
import app.screens.InformationScreen
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.MapIconFactory
import app.ui3.DialogHelper2
import com.weltevik.managetogether.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import com.weltevik.managetogether.core.models.BasicNewResponse
import com.weltevik.managetogether.core.models.MessageData
import com.weltevik.managetogether.core.models.GarlaNorRequest
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import transport.TransportBindCardDialog
import app.ui.views.setVisible

/**
 * index is fixed at construction; each observer or button gets its own instance.
 */
class TransportCardsAction(
    val fragment: DialogTags,
    val index: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // A null state changes nothing, not even the bind button.
                val state = p1 as UiState?
                state?.let { current ->
                    when (current) {
                        is ViewModelLambda -> {
                            // A null card list still shows the list and hides the message, but
                            // leaves the items and issue button unchanged.
                            val list = current.cards
                            fragment.binding.cardsList.setVisible(true, false)
                            fragment.binding.messageText.setVisible(false, false)
                            list?.let {
                                fragment.adapter.items.clear()
                                fragment.adapter.items.addAll(it)
                                fragment.adapter.notifyDataSetChanged()

                                // the issue button stays hidden once a card with status 2 is found
                                for (item in it) {
                                    // With statuses 1, 2, 1 the button is shown, then hidden at
                                    // the second card, and the loop stops there; an empty list
                                    // leaves the button as it was.
                                    if (item.status != 2) {
                                        fragment.binding.issueCardButton.setVisible(true, false)
                                        continue
                                    } else {
                                        fragment.binding.issueCardButton.setVisible(false, false)
                                        break
                                    }
                                }
                            }
                        }
                        is ErrorState -> {
                            val str = current.message
                            // Items are cleared and the adapter notified; the list is hidden
                            // in the same step.
                            fragment.adapter.items.clear()
                            fragment.adapter.notifyDataSetChanged()
                            fragment.binding.cardsList.setVisible(false, false)
                            fragment.binding.messageText.setVisible(true, false)
                            fragment.binding.messageText.text = str
                            // The issue button is shown after an error, whatever the previous
                            // cards were.
                            fragment.binding.issueCardButton.setVisible(true, false)
                        }
                        else -> {
                            // Any other state shows the generic error text without hiding the
                            // list.
                            fragment.binding.messageText.text = fragment.getString(R.string.common_error)
                            fragment.binding.messageText.setVisible(true, false)
                        }
                    }
                    // The bind button is shown for every non-null state.
                    fragment.binding.bindCardButton.setVisible(true, false)
                }
            }

            1 -> {
                // AlternateConfigMode shows the progress bar and hides list and message;
                // DefaultConfigMode.SECOND hides progress and shows the list; other states are
                // ignored.
                val loadState = p1 as LoadState?
                when (loadState) {
                    AlternateConfigMode -> {
                        fragment.binding.progressBar.setVisible(true, false)
                        fragment.binding.cardsList.setVisible(false, false)
                        fragment.binding.messageText.setVisible(false, false)
                    }
                    DefaultConfigMode.SECOND -> {
                        fragment.binding.progressBar.setVisible(false, false)
                        fragment.binding.cardsList.setVisible(true, false)
                    }
                    else -> {}
                }
            }

            // Cases 2 and 3 show the same dialog and differ only in the index given to
            // DialogDismissAction, 1 here and 0 below.
            2 -> {
                val response = p1 as BasicNewResponse<*, *>?
                MapIconFactory.showAppDialog(
                    fragment.requireActivity(),
                    fragment.childFragmentManager,
                    title = (response?.message as MessageData?)?.title,
                    text = (response?.message as MessageData?)?.text,
                    onDismiss = DialogDismissAction(fragment, response, 1)
                )
            }

            3 -> {
                val response = p1 as BasicNewResponse<*, *>?
                MapIconFactory.showAppDialog(
                    fragment.requireActivity(),
                    fragment.childFragmentManager,
                    title = (response?.message as MessageData?)?.title,
                    text = (response?.message as MessageData?)?.text,
                    onDismiss = DialogDismissAction(fragment, response, 0)
                )
            }

            // True asks for the cards again; false only shows the message when the adapter holds
            // no items.
            4 -> {
                val showLoader = p1 as Boolean
                if (showLoader) {
                    fragment.cardsViewModel.requestGarlaNor()
                } else if (fragment.adapter.items.isEmpty()) {
                    fragment.binding.messageText.setVisible(true, false)
                } else {
                    fragment.binding.messageText.setVisible(false, false)
                }
            }

            5 -> {
                fragment.cardsViewModel.clearRouter()
            }

            6 -> {
                DialogHelper2.showInfoDialog(
                    fragment,
                    fragment.externalSystem?.system_name,
                    fragment.externalSystem?.description,
                    fragment.externalSystem?.system_icon
                )
            }

            // The host activity must be IntroContainerActivity, or this cast throws.
            7 -> {
                (fragment.activity as IntroContainerActivity).setDrawerOpen(true)
            }

            8 -> {
                // The bind dialog gets an empty argument bundle.
                val bundle = Bundle()
                val bindCardDialog = TransportBindCardDialog()
                bindCardDialog.arguments = bundle
                bindCardDialog.show(fragment.childFragmentManager, "TransportBindCardDialog")
            }

            // Requests issuing a card for the stored user with formIntID 1; the response goes to a
            // new action with index 2.
            9 -> {
                val viewModel = fragment.cardsViewModel
                val callback = TransportCardsAction(fragment, 2)
                val repository = viewModel.repository
                val request = GarlaNorRequest(userId = viewModel.preferences.userId, formIntID = 1)
                // The network call runs on the io scheduler and its result is handled on the main
                // thread.
                val single = repository.apiService
                    .getDigitalGarlaNor(repository.prefRepository.token, AppRepository.deviceName(), request)
                    .subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                // postResult(false) runs on subscribe and postResult(true) when the call ends, on
                // success or error; errors go to KoinModuleLambda(20).
                val observer = single.observeOn(mainThread)
                    .doFinally { viewModel.postResult(true) }
                    .doOnSubscribe { viewModel.postResult(false) }
                    .subscribe({ callback(it) }, { KoinModuleLambda(20).invoke(it) })
                // Kept in the view model's disposables so it is disposed with them.
                viewModel.disposables.add(observer)
            }

            else -> {
                // Any index not listed above, such as 10, treats p1 as a card code for the
                // information screen.
                val str = p1 as String?
                fragment.cardsViewModel.router.navigateTo(
                    InformationScreen(
                        externalSystem = fragment.externalSystem,
                        code = str
                    )
                )
            }
        }
    }
}
