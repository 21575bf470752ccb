/*
 * Reacts to two lifecycle observer streams for the RalteNoDialog, chosen by kind: kind 0 renders
 * transport states, and any other kind toggles the progress bar from load states. Loaded fills the
 * shared adapter and shows the list, while Paid opens the payment URL through the view model's
 * router and dismisses the dialog. Error goes to showMessage with its error, and any unmatched
 * transport state goes to showMessage with null. Message shows its text in the dialog body.
 * ClickAction kind 1 reads the same adapter list, so selection works on whatever list arrived
 * last.
 */
package ralteno

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.screens.OrgScreenFactory
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.LoadState
import transport.TransportError
import transport.TransportLoaded
import transport.TransportMessage
import transport.TransportPaid
import transport.TransportState
import app.ui.views.ViewUtils

class StateObserver(@JvmField val owner: RalteNoDialog, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // t: TransportState
                val state = t as TransportState
                val binding = owner.dialogBinding
                when (state) {
                    is TransportLoaded -> {
                        val loaded = state as TransportLoaded
                        val data = loaded.travelCard
                        val services = data?.services
                        with(binding.recyclerView) {
                            // The layout manager and adapter are reattached on every loaded state,
                            // not only the first.
                            setLayoutManager(LinearLayoutManager(this.context))
                            adapter = owner.adapter
                            ViewUtils.setVisible(this, true, false)
                        }
                        // If travelCard or services is null, the previous items stay in place;
                        // otherwise the list is replaced wholesale and fully redrawn.
                        if (services != null) {
                            val items = owner.adapter.items
                            items.clear()
                            items.addAll(services)
                            owner.adapter.notifyDataSetChanged()
                        }
                    }
                    is TransportPaid -> {
                        val paid = state as TransportPaid
                        val paymentUrl = paid.payData?.paymentUrl
                        if (paymentUrl != null)
                            // This uses OrgScreenFactory's one-argument constructor, which gives
                            // kind 4, so the URL is passed as file_name to a WebContentFragment.
                            // The dialog is dismissed whether or not a URL came back.
                            owner.viewModel.router.navigateTo(OrgScreenFactory(paymentUrl))
                        owner.dismiss()
                    }
                    is TransportError -> {
                        val err = state as TransportError
                        owner.showMessage(err.error)
                    }
                    is TransportMessage -> {
                        val msg = state as TransportMessage
                        val message = msg.message
                        // A null message falls back to a string resource.
                        binding.messageText.text = message?.text ?: owner.getString(2131951891)
                        ViewUtils.setVisible(binding.messageText, true, false)
                    }
                    else -> {
                        owner.showMessage(null)
                    }
                }
            }
            else -> {
                // t: LoadState
                val loadState = t as LoadState
                val binding = owner.dialogBinding
                when (loadState) {
                    // Only these two load states change the progress bar; every other state leaves
                    // its visibility as it was.
                    AlternateConfigMode -> ViewUtils.setVisible(binding.progressBar, true, false)
                    DefaultConfigMode.SECOND -> ViewUtils.setVisible(binding.progressBar, false, false)
                    else -> Unit
                }
            }
        }
    }
}
