/*
 * Updates the card screen's views from view-model emissions: kind 0 takes load states and any
 * other kind takes GarlaNorState values. Load states only switch the loading and content layouts.
 * A state either hides both layouts and shows an error dialog, or fills in the card's balance,
 * icon, tabbed pager and type-dependent buttons. Filling in the card also stores it in the view
 * model, where the wallet button reads it.
 */
package app.garlanor

import androidx.lifecycle.Observer
import app.image.ImageLoader
import app.shop2.CallbackWrapper
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.adapters.GalleryPagerAdapter
import app.ui3.TabLongClickHelper
import app.ui.views.ViewUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.MessageData

class GarlaNorStateObserver(
    private val fragment: GarlaNorFragment,
    private val kind: Int,
) : Observer<Any> {

    /**
     * Kept between emissions so that the previous mediator can be detached before the pager gets a
     * new adapter.
     */
    private var mediator: TabLayoutMediator? = null

    override fun onChanged(it: Any) {
        when (kind) {

            0 -> {
                it as LoadState
                val show = true
                val hide = false
                when (it) {
                    // AlternateConfigMode swaps content for the loading view. SECOND only hides
                    // loading, so the content becomes visible again only through a data state.
                    AlternateConfigMode -> {
                        ViewUtils.setVisible(fragment.binding.contentLayout, hide)
                        ViewUtils.setVisible(fragment.binding.loadingLayout, show)
                    }

                    DefaultConfigMode.SECOND -> {
                        ViewUtils.setVisible(fragment.binding.loadingLayout, hide)
                    }

                    else -> Unit
                }
            }

            else -> {
                it as GarlaNorState
                when (it) {
                    is LanvoNiaViewModel -> {
                        ViewUtils.setVisible(fragment.binding.loadingLayout, false)
                        ViewUtils.setVisible(fragment.binding.contentLayout, false)
                        // This state carries no text, so the dialog uses the fragment's default
                        // title and message.
                        fragment.showErrorMessage()
                    }

                    is GarlaNorMessageError -> {
                        ViewUtils.setVisible(fragment.binding.loadingLayout, false)
                        ViewUtils.setVisible(fragment.binding.contentLayout, false)
                        fragment.showErrorMessage(message = MessageData(text = it.message))
                    }

                    is GarlaNorDataState -> {
                        val cardData = it.garlaNorData
                        ViewUtils.setVisible(fragment.binding.loadingLayout, false)
                        ViewUtils.setVisible(fragment.binding.contentLayout, true)
                        // The balance is divided by 100 before formatting. For an integer balance
                        // the remainder is dropped, so 12345 shows as 123.
                        fragment.binding.cardAmount.text = String.format(
                            fragment.getString(R.string.format_points),
                            (cardData.balance / 100)
                        )

                        ImageLoader.load(
                            fragment.binding.cardIcon,
                            cardData.imageUrl,
                            null
                        )

                        fragment.viewModel.selectedCard = cardData
                        val adapter = GalleryPagerAdapter(fragment)
                        // Detaching first stops the old mediator from still tracking the pager.
                        // The new one takes its tab setup from CallbackWrapper kind 24.
                        mediator?.detach()
                        fragment.binding.viewPager.adapter = adapter
                        mediator = TabLayoutMediator(
                            fragment.binding.tabLayout,
                            fragment.binding.viewPager,
                            CallbackWrapper(fragment, 24)
                        ).also { it.attach() }
                        TabLongClickHelper.addTabLongClickListeners(fragment.binding.tabLayout)
                        // Swiping is turned off, so pages change only through the tabs.
                        fragment.binding.viewPager.isUserInputEnabled = false

                        // Type 2 shows the function layout and type 1 shows the share button. Any
                        // other type hides both.
                        ViewUtils.setVisible(
                            fragment.binding.funtionLayout,
                            (cardData.type) == 2
                        )
                        ViewUtils.setVisible(
                            fragment.binding.buttonShare,
                            (cardData.type == 1)
                        )

                    }

                    else -> Unit
                }
            }
        }
    }
}
