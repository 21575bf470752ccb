package app.calendar.dialog

import app.messages2.IntClickHandler
import ui.items.ListAdapterHolder
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The row-click listener of the filter list, as DispatchLambda kind 2 names it. */
val IntClickHandler.value: (Any?) -> Unit get() = listener

/** The reason-tap listener of the reason list, as DispatchLambda kind 3 names it. */
internal val ListAdapterHolder.value get() = listener

/** The transport cards screen's view model, as LambdaDispatcher kind 9 names it. */
val app.garlanor.DialogTags.viewModel: app.garlanor.GarlaNorViewModel get() = cardsViewModel

/** The repository of the addresses screen's view model, as LambdaDispatcher kind 18 names it. */
val app.peldano.PaymentController.repository: app.repository.AppRepository get() = networkRepository

/** The context the log-in requests check the network with, as LambdaDispatcher kind 12 names it. */
val app.viewmodel2.AuthViewModel.resultState: android.content.Context get() = context

/** Runs [task] when the device is online (else the no-network signal), as kind 12 launches it. */
fun app.viewmodel2.AuthViewModel.launchWithResult(context: android.content.Context, task: () -> Unit) = runIfConnected(context, task)

/** The log-in screen's analytics, as kind 12 names them. */
val app.viewmodel2.AuthViewModel.analytics: analytics.AnalyticsReporter get() = statisticManager

/** The messages screen's filter view model, the one its ViewModelStore holds (LambdaDispatcher kind 5). */
val app.messages2.MessagesFragment.viewModel: app.messages2.FilterViewModel
    get() = getViewModel<app.messages2.FilterViewModel>()

/** The chosen filters of the messages screen, as kind 5 names them. */
val app.messages2.FilterViewModel.filter: com.weltevik.managetogether.core.models.SelectedFilters get() = selectedFilters

/** The status chips' adapter of the messages screen, as kind 5 names it. */
val app.messages2.MessagesFragment.filterAdapter: presentation.filter.FilterAdapter?
    get() = binding.recyclerView.adapter as? presentation.filter.FilterAdapter

/** Marks the chip at [index] as chosen, as kind 5 names it. */
fun presentation.filter.FilterAdapter.setSelected(index: Int) = setSelectedIndex(index)

/** The status pages of the messages screen, as kind 5 names them. */
val app.binding.ActivityMessagesBinding.viewPager: androidx.viewpager.widget.ViewPager get() = pager

/** The scan screen's code scanner (kind 8 resumes it after an invalid mask); it exists once scanning started. */
fun app.welvodor.ExternalSystemScanFragment.scanner(): com.budiyev.android.codescanner.CodeScanner = checkNotNull(codeScanner)

/** Scanning goes on: the camera preview restarts. */
fun com.budiyev.android.codescanner.CodeScanner.resume() = startPreview()

/** What ends the scan flow (kind 8, an unchanged mask): the screen's router, which leaves the screen. */
val app.welvodor.ExternalSystemScanFragment.finishHandler: app.screens.AppSettingsStore? get() = router

/** Leaves the current screen, as kind 8 names it. */
fun app.screens.AppSettingsStore.finish() = exit()

/** Sets a filter parameter from a value its caller checked for null (kind 5: a chip's status). */
fun HashMap<String, String>.put(key: String, value: String?): String? = put(key, checkNotNull(value))

/** The theme screen's block under the list, as LambdaDispatcher kind 14 names it: the footer. */
val databinding.FragmentProblemThemeBinding.themeBlock: databinding.ItemProblemFooterBinding get() = footer

/** The footer's hint line (no theme chosen yet), hidden once a theme is applied (kind 14). */
val databinding.ItemProblemFooterBinding.themeName: android.widget.TextView get() = errorText

/** The price and quantity the gift sheet shows, as LambdaDispatcher kind 4 reads them. */
val app.binding.FragmentShopItemBinding.priceInput: android.widget.TextView get() = priceText
val app.binding.FragmentShopItemBinding.quantityInput: android.widget.TextView get() = quantityText
