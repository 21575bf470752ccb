/*
 * Routes each emitted state to one screen, chosen by the integer kind fixed at construction.
 * onChanged switches on kind, casts owner to that screen's fragment type and value to the matching
 * state type, then updates views, adapter lists or dialogs directly. The owner and kind passed to
 * the constructor must match, because a mismatched pair throws ClassCastException on the first
 * emission rather than being ignored. Most branches either toggle progress against content
 * visibility or show and dismiss the fragment's loading dialog. Some branches refill adapter
 * backing lists, and a few hand the whole state to the fragment or to a callback.
 */
package app.company

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import android.widget.ArrayAdapter
import android.widget.Toast
import com.weltevik.managetogether.R
import com.weltevik.managetogether.presentation.cabinet.info.CabinetInfoFragment
import results.ResultCallback
import events.qr.EventQrCodeDialog
import app.callbacks.UiState
import presentation.cabinet.CabinetFragment
import app.cabinet.settings.CabinetLoadingState
import app.cabinet.CabinetSettingsFragment
import app.cabinet.settings.CabinetState
import app.company.DefinitionFactory
import app.galdavia.AddCompanyFragment
import app.galdavia.CompanySearchFragment
import app.galdavia.GaldaviaCompanyDetailsFragment
import app.callbacks.EmptyState
import app.callbacks.IdleState
import app.callbacks.LoadingState as QrLoadingState
import app.callbacks.ErrorState as QrErrorState
import app.callbacks.QrListFragment
import app.callbacks.UiState as QrListState
import app.rx.tasks.ChatState
import app.rx.tasks.MessageDetailsFragment
import app.messages.MessageDisproveFragment
import app.ui.personalneed.PersonalNeedFragment
import app.companyselect.CompanySelectFragment
import app.companyselect.state.AppState
import app.companyselect.state.CompanyListState
import app.companyselect.state.ErrorMessageState
import app.companyselect.state.HideState
import app.companyselect.state.ShowContentState
import app.pass.quality.RateBottomSheetFragment
import app.pass.quality.RatingState
import app.messages.ListState
import messages.MessageListFragment
import app.koin.modules.SheetSettings
import app.list.MessageListFragment as EcoListFragment
import app.di2.NewsDetailFragment as DetailsFragment
import app.di2.EventDetailState
import app.subscribes.SubscribesFragment
import app.openobject.ui.OpenObjectFragment
import app.problem.ProblemLoadTask
import app.problemform.ProblemAddressFragment
import app.problemform.ProblemCategoryFragment
import app.problemform.ProblemThemeFragment
import app.avatar2.AvatarBottomSheetFragment
import app.avatar2.ViewStateFlag
import app.avatar2.ViewStateFlagTrue
import app.drafts.adapter.DraftListFragment
import app.lanvonia.PagingState
import app.state.ErrorState as FailureState
import app.state.LoadingState as ProgressState
import app.state.ViewState
import app.status.StatusFragment
import achievements.LoadingState as ProfileLoadingState
import achievements.ProfileUiState
import quarinex.UiState as MapAddressState
import quarinex.UserLiveMapAddressState
import quarinex.LoadingUiState
import app.liveaddress.GaldaviaMapFragment
import app.liveaddress.LiveAddressFragment
import app.pointshistory.PointsHistoryFragment
import app.ui.ConfigHolder as PointsHistoryState
import app.brarolor.LanvoNiaFragment as FeedFragment
import app.lanvonia.PagingState as ListUiState
import app.ui.AlternateConfigMode
import app.ui.ConfigHolder
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.MapIconFactory
import app.ui.company.CompanySelectionItem
import app.ui.views.setVisible

/**
 * Observes view state changes and dispatches them to the owning screen.
 * [kind] selects which screen type [owner] is and which state type is expected.
 */
class ViewStateObserver(@JvmField val owner: Any, @JvmField val kind: Int) : Observer<Any?> {

    /**
     * Each call re-evaluates the kind switch, so one observer instance only ever drives the single
     * screen its kind names. Every branch except kind 12 casts value with as to a non-null type,
     * so a null emission or a state of another type throws instead of being skipped. When this
     * observer is registered on LiveData, these view updates run on the main thread.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 handles two states. A loading state maps its flag to showing or
                // dismissing the fragment's dialog. The preferences payload refills the
                // organizations list and lays out the address section.
                val fragment = owner as MyPreferencesFragment
                val state = value as GaldaviaState
                when (state) {
                    is LoadingState -> if (state.loading) fragment.showDialog(fragment.requireContext()) else fragment.dismissDialog()
                    is UserPreferencesDataState -> {
                        // The adapter's companies list is cleared and refilled in place rather
                        // than replaced, so the adapter keeps the same backing list instance.
                        // notifyDataSetChanged then redraws every row, because no diff is
                        // computed.
                        val prefs = state.data
                        val adapter = fragment.companyAdapter
                        adapter.companies.clear()
                        adapter.companies.addAll(prefs.organizations)
                        adapter.notifyDataSetChanged()
                        // The address block appears only for a non-null, non-empty address; an
                        // empty string takes the else branch exactly as null does.
                        if (prefs.userAddress != null && prefs.userAddress!!.isNotEmpty()) {
                            // The change button and the hint are mutually exclusive. When
                            // isUserCanChangeAddress is true the button shows and the hint hides;
                            // when it is false the hint shows and explains when a change becomes
                            // possible.
                            fragment.binding.changeAddressButton.setVisible(prefs.isUserCanChangeAddress, false)
                            fragment.binding.addAddressButton.setVisible(false, false)
                            fragment.binding.addressText.setVisible(true, false)
                            fragment.binding.addressText.text = prefs.userAddress
                            fragment.binding.addressChangeHint.setVisible(!prefs.isUserCanChangeAddress, false)
                            // The prefs_address_change_hint string must hold one format
                            // placeholder, which receives nextChangeDate; String.format here uses
                            // the default locale.
                            fragment.binding.addressChangeHint.text = String.format(
                                fragment.getString(R.string.prefs_address_change_hint),
                                prefs.nextChangeDate
                            )
                        } else {
                            // With no address, only the add button remains visible, and the hint,
                            // change button and address text are all hidden.
                            fragment.binding.addressChangeHint.setVisible(false, false)
                            fragment.binding.changeAddressButton.setVisible(false, false)
                            fragment.binding.addAddressButton.setVisible(true, false)
                            fragment.binding.addressText.setVisible(false, false)
                        }
                    }
                    else -> {}
                }
            }
            1 -> {
                val fragment = owner as MyPreferencesFragment
                // Kind 1 tracks a separate load state for the same preferences screen.
                // AlternateConfigMode shows the inline progress bar and DefaultConfigMode.SECOND
                // hides it; any other value leaves the bar unchanged.
                val state = value as LoadState
                when (state) {
                    AlternateConfigMode -> fragment.binding.progress.setVisible(true, false)
                    DefaultConfigMode.SECOND -> fragment.binding.progress.setVisible(false, false)
                    else -> {}
                }
            }
            2 -> {
                // Kind 2 handles the result of adding a company. On success, the message dialog's
                // callback dismisses this screen, so it closes only after the user acknowledges
                // the message. On error the callback is empty and the screen stays open.
                val fragment = owner as AddCompanyFragment
                val state = value as GaldaviaState
                when (state) {
                    is LoadingState -> if (state.loading) fragment.showDialog(fragment.requireContext()) else fragment.dismissDialog()
                    is AddCompanySuccessState -> MapIconFactory.showMessageDialog(
                        fragment.requireActivity(), fragment.childFragmentManager,
                        true, state.data
                    ) { fragment.dismiss() }
                    is AddCompanyErrorState -> MapIconFactory.showMessageDialog(
                        fragment.requireActivity(), fragment.childFragmentManager,
                        false, state.data
                    ) {}
                    else -> {}
                }
            }
            3 -> {
                val fragment = owner as GaldaviaCompanyDetailsFragment
                val state = value as GaldaviaState
                // Branches are tested in order, so a state that is an AppError triggers a reload
                // through the view model and never reaches the ErrorState dialog below, even if it
                // also matches ErrorState. The error dialog shows the generic dialog_error_title
                // text, not a message from the state.
                when (state) {
                    is LoadingState -> if (state.loading) fragment.showDialog(fragment.requireContext()) else fragment.dismissDialog()
                    is AppError -> fragment.viewModel.reload()
                    is ErrorState -> MapIconFactory.showMessageDialog(
                        fragment.requireActivity(), fragment.childFragmentManager,
                        false, fragment.getString(R.string.dialog_error_title)
                    ) {}
                    else -> {}
                }
            }
            4 -> {
                val fragment = owner as CompanySearchFragment
                val state = value as GaldaviaState
                when (state) {
                    is CompanyListDataState -> {
                        // The fragment's companies list is refilled from the same state.data that
                        // feeds the dropdown, so both keep the same order and size.
                        fragment.companies.clear()
                        fragment.companies.addAll(state.data)
                        // A new ArrayAdapter is built on every emission and attached to the search
                        // field. Its entries are the orgName strings, rendered into
                        // tv_dropdown_item inside list_item_dropdown.
                        fragment.suggestedCompaniesAdapter = ArrayAdapter(
                            fragment.requireContext(),
                            R.layout.list_item_dropdown,
                            R.id.tv_dropdown_item,
                            state.data.map { it.orgName }
                        )
                        fragment.binding.searchInput.setAdapter(fragment.suggestedCompaniesAdapter)
                        fragment.suggestedCompaniesAdapter.notifyDataSetChanged()
                    }
                    else -> {}
                }
            }
            5 -> {
                // Kind 5: loading shows progress, and idle or error hides it. EmptyState only
                // reveals the empty view and leaves progress as it was.
                val fragment = owner as QrListFragment
                val state = value as QrListState
                when (state) {
                    is QrLoadingState -> fragment.setProgressVisible(true)
                    is EmptyState -> fragment.binding.emptyView.setVisible(true, false)
                    is IdleState, is QrErrorState -> fragment.setProgressVisible(false)
                    else -> {}
                }
            }
            6 -> {
                // Kinds 6 and 17 pass the whole state to the fragment's renderState, so the
                // rendering logic for those screens sits in the fragment.
                val fragment = owner as MessageDetailsFragment
                val state = value as ChatState
                fragment.renderState(state)
            }
            7 -> {
                val fragment = owner as MessageDisproveFragment
                val state = value as ConfigHolder
                // Here AlternateConfigMode starts loading. The first time, a non-cancelable dialog
                // using dialog_progress is built and stored on the fragment. On later loading
                // states, the stored dialog is stopped and dismissed, then shown again, so it is
                // reused rather than rebuilt.
                if (state.mode == AlternateConfigMode) {
                    val context = fragment.requireContext()
                    if (fragment.alertDialog == null) {
                        fragment.alertDialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                            .setView(R.layout.dialog_progress)
                            .setCancelable(false)
                            .create()
                    } else {
                        fragment.stopLoading()
                        fragment.alertDialog?.dismiss()
                    }
                    fragment.alertDialog?.show()
                } else {
                    // Any other mode ends loading: stopLoading runs, and the dialog is dismissed
                    // if one exists. The fragment keeps the dialog for the next loading state.
                    fragment.stopLoading()
                    fragment.alertDialog?.dismiss()
                }
            }
            8 -> {
                // Kind 8 reacts only to error messages and shows the text from state.data in a
                // message dialog with an empty callback.
                val fragment = owner as PersonalNeedFragment
                val state = value as AppState
                when (state) {
                    is ErrorMessageState -> MapIconFactory.showMessageDialog(
                        fragment.requireActivity(), fragment.childFragmentManager,
                        false, state.data
                    ) {}
                    else -> {}
                }
            }
            9 -> {
                val fragment = owner as RateBottomSheetFragment
                val state = value as RatingState
            }
            10 -> {
                // Kind 10 maps ShowContentState to showing the loading dialog and HideState to
                // dismissing it. Errors and company lists are handled separately.
                val fragment = owner as CompanySelectFragment
                val state = value as AppState
                when (state) {
                    is ShowContentState -> fragment.showDialog(fragment.requireContext())
                    is HideState -> fragment.dismissDialog()
                    is ErrorMessageState -> MapIconFactory.showMessageDialog(
                        fragment.requireActivity(), fragment.childFragmentManager,
                        false, state.data
                    ) {}
                    is CompanyListState -> {
                        // Inactive companies are dropped, and each remaining one is wrapped as
                        // unselected. For example, three companies with one inactive produce two
                        // rows, both with false. Clearing the list first discards any earlier
                        // selection on every emission.
                        val filtered = state.data.filter { it.isActive }
                        val adapter = fragment.companyAdapter
                        adapter.items.clear()
                        filtered.forEach { adapter.items.add(CompanySelectionItem(it, false)) }
                        adapter.notifyDataSetChanged()
                    }
                    else -> {}
                }
            }
            11 -> {
                val fragment = owner as MessageListFragment
                val state = value as ListState
                // Kinds 11, 15, 21 and 27 share one toggle, and kind 13 uses the same toggle with
                // a different flag. When the flag is false, the list is replaced by the empty
                // text; otherwise the list is shown and the text hidden. Exactly one of the two
                // views is visible after each emission.
                if (!state.hasMore) {
                    fragment.binding.listLayout.recyclerView.setVisible(false, false)
                    fragment.binding.listLayout.emptyText.setVisible(true, false)
                } else {
                    fragment.binding.listLayout.emptyText.setVisible(false, false)
                    fragment.binding.listLayout.recyclerView.setVisible(true, false)
                }
            }
            12 -> {
                // Kind 12 is the only branch that forwards value without a cast, so a null
                // emission reaches the owner, treated as a ResultCallback, unchanged.
                val callback = owner as ResultCallback
                callback(value)
            }
            13 -> {
                val fragment = owner as EcoListFragment
                val state = value as SheetSettings
                // This is the same toggle as kind 11, but driven by SheetSettings.enabled instead
                // of hasMore.
                if (!state.enabled) {
                    fragment.binding.listLayout.recyclerView.setVisible(false, false)
                    fragment.binding.listLayout.emptyText.setVisible(true, false)
                } else {
                    fragment.binding.listLayout.emptyText.setVisible(false, false)
                    fragment.binding.listLayout.recyclerView.setVisible(true, false)
                }
            }
            14 -> {
                val fragment = owner as DetailsFragment
                val state = value as EventDetailState
            }
            15 -> {
                val fragment = owner as SubscribesFragment
                val state = value as ListState
                if (!state.hasMore) {
                    fragment.binding.listLayout.recyclerView.setVisible(false, false)
                    fragment.binding.listLayout.emptyText.setVisible(true, false)
                } else {
                    fragment.binding.listLayout.emptyText.setVisible(false, false)
                    fragment.binding.listLayout.recyclerView.setVisible(true, false)
                }
            }
            16 -> {
                val fragment = owner as OpenObjectFragment
                val state = value as LoadState
                when (state) {
                    // Loading hides both the details and content layouts and shows progress.
                    // SECOND hides only the progress bar, and this branch never shows the two
                    // layouts again.
                    AlternateConfigMode -> {
                        fragment.binding.detailsLayout.setVisible(false, false)
                        fragment.binding.contentLayout.setVisible(false, false)
                        fragment.binding.progress.setVisible(true, false)
                    }
                    DefaultConfigMode.SECOND -> fragment.binding.progress.setVisible(false, false)
                    DefaultConfigMode.FIRST -> TODO()
                }
            }
            17 -> {
                val fragment = owner as ProblemAddressFragment
                val state = value as ProblemLoadTask
                fragment.renderState(state)
            }
            18 -> {
                val fragment = owner as ProblemCategoryFragment
                val state = value as ProblemLoadTask
                // Kind 18 reads the mode carried by the load task. Loading hides the category list
                // and shows progress; SECOND reverses both. Any other mode changes nothing.
                when (state.mode) {
                    AlternateConfigMode -> {
                        fragment.binding.categoryList.setVisible(false, true)
                        fragment.binding.progress.setVisible(true, false)
                    }
                    DefaultConfigMode.SECOND -> {
                        fragment.binding.categoryList.setVisible(true, false)
                        fragment.binding.progress.setVisible(false, false)
                    }
                    else -> {}
                }
            }
            19 -> {
                val fragment = owner as ProblemThemeFragment
                val state = value as ProblemLoadTask
                when (state.mode) {
                    AlternateConfigMode -> {
                        // Detaching the adapter while loading empties the theme list on screen.
                        // SECOND reattaches themesAdapter, which then draws its current items.
                        fragment.binding.themeList.adapter = null
                        fragment.binding.progress.setVisible(true, false)
                    }
                    DefaultConfigMode.SECOND -> {
                        fragment.binding.themeList.adapter = fragment.themesAdapter
                        fragment.binding.progress.setVisible(false, false)
                    }
                    else -> {}
                }
            }
            20 -> {
                val fragment = owner as AvatarBottomSheetFragment
                val state = value as ViewStateFlag
                when (state) {
                    is ViewStateFlagTrue -> {
                        fragment.binding.content.setVisible(!state.loading, true)
                        fragment.binding.progress.setVisible(state.loading, false)
                    }
                    else -> {}
                }
            }
            21 -> {
                val fragment = owner as DraftListFragment
                val state = value as PagingState
                if (!state.hasMore) {
                    fragment.binding.listLayout.recyclerView.setVisible(false, false)
                    fragment.binding.listLayout.emptyText.setVisible(true, false)
                } else {
                    fragment.binding.listLayout.emptyText.setVisible(false, false)
                    fragment.binding.listLayout.recyclerView.setVisible(true, false)
                }
            }
            22 -> {
                val fragment = owner as StatusFragment
                // Kind 22: a progress state maps its loading flag to the dialog. A failure shows a
                // short Toast with its message, using fragment.context, which is nullable.
                val state = value as ViewState
                when (state) {
                    is ProgressState -> if (state.loading) fragment.showDialog(fragment.requireContext()) else fragment.dismissDialog()
                    is FailureState -> {
                        Toast.makeText(fragment.context, state.message, Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
            23 -> {
                val fragment = owner as CabinetInfoFragment
                val state = value as ProfileUiState
                when (state) {
                    is ProfileLoadingState -> {
                        // Content and progress take opposite visibility from isLoading, so true
                        // shows only progress and false shows only content.
                        fragment.binding.content.setVisible(!state.isLoading, false)
                        fragment.binding.progress.setVisible(state.isLoading, false)
                    }
                    else -> {}
                }
            }
            24 -> {
                val fragment = owner as EventQrCodeDialog
                val state = value as UiState
            }
            25 -> {
                val fragment = owner as GaldaviaMapFragment
                val state = value as MapAddressState
                when (state) {
                    is UserLiveMapAddressState -> {
                        // Kind 25 writes the short address into tvAddress, reveals addressText,
                        // and stores fullAddress in the fragment's address field. A loading state
                        // drives the dialog as in the other dialog branches.
                        fragment.binding.tvAddress.text = state.data.address.address
                        fragment.binding.addressText.setVisible(true, false)
                        fragment.address = state.data.fullAddress
                    }
                    is LoadingUiState -> if (state.loading) fragment.showDialog(fragment.requireContext()) else fragment.dismissDialog()
                    else -> {}
                }
            }
            26 -> {
                val fragment = owner as PointsHistoryFragment
                val state = value as PointsHistoryState
            }
            27 -> {
                // This is the same empty or list toggle on the feed, but its views sit directly on
                // the binding instead of under listLayout.
                val fragment = owner as FeedFragment
                val state = value as ListUiState
                if (!state.hasMore) {
                    fragment.binding.recyclerView.setVisible(false, false)
                    fragment.binding.emptyText.setVisible(true, false)
                } else {
                    fragment.binding.recyclerView.setVisible(true, false)
                    fragment.binding.emptyText.setVisible(false, false)
                }
            }
            28 -> {
                // Kind 28 reuses the map-address state type but reacts only to LoadingUiState,
                // showing or dismissing the dialog.
                val fragment = owner as CabinetFragment
                val state = value as MapAddressState
                when (state) {
                    is LoadingUiState -> if (state.loading) fragment.showDialog(fragment.requireContext()) else fragment.dismissDialog()
                    else -> {}
                }
            }
            else -> {
                // Any kind not matched above, including negative values and values above 28, is
                // treated as the cabinet settings screen. An unexpected kind paired with another
                // owner therefore fails on this cast.
                val fragment = owner as CabinetSettingsFragment
                val state = value as CabinetState
                when (state) {
                    is CabinetLoadingState -> {
                        // While loading, the header, form and actions hide together and only
                        // progress shows. A loading value of false reverses all four views.
                        fragment.binding.header.setVisible(!state.loading, false)
                        fragment.binding.form.setVisible(!state.loading, false)
                        fragment.binding.actions.setVisible(!state.loading, false)
                        fragment.binding.progress.setVisible(state.loading, false)
                    }
                    else -> {}
                }
            }
        }
    }
}
