/*
 * Acts as a single callback type for many controls of a SettingsPreferences sheet, with each
 * instance fixed to one behaviour by kind at construction. The item is cast to whatever that kind
 * expects: a String for the two attribute pickers, a dialog fragment for dialog buttons, or a View
 * for clicks. A mismatched pairing throws ClassCastException. The branches read and update the
 * fragment's binding, its chosen attribute values and its view model. Repository requests started
 * here are registered with the view model's disposables, so they end together with it.
 */
package app.shop2

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import app.bootstrap.AppHelper
import app.calendar.dialog.LambdaDispatcher
import app.koin.modules.KoinModuleLambda
import app.rx.CallbackPair
import app.screens.TextScreen
import app.shop.address.ShopAddressSheet
import app.ui.UpdateFavoriteData
import com.weltevik.managetogether.R

/**
 * Kinds 0 to 9 each have their own branch, and any other value, negatives included, opens the
 * address sheet.
 */
class ShopClickHandler(
    val fragment: SettingsPreferences,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                // Choosing a first value resets the quantity to 1 with only increase enabled. The
                // filter is then reapplied using the new first value and the second value
                // currently shown as text.
                val selection = item as String
                fragment.binding.quantityText.setText("1")
                fragment.binding.increaseButton!!.isEnabled = true
                fragment.binding.decreaseButton.isEnabled = false
                fragment.applyAttributeFilter(selection, fragment.binding.secondValueText!!.getText().toString())
            }

            1 -> {
                val selection = item as String
                fragment.binding.quantityText!!.setText("1")
                fragment.binding.increaseButton!!.isEnabled = true
                fragment.binding.decreaseButton.isEnabled = false
                // This mirrors kind 0 but keeps the first value text and replaces the second.
                fragment.applyAttributeFilter(fragment.binding.firstValueText!!.getText().toString(), selection)
            }

            2 -> {
                // The dialog is dismissed before addresses are reloaded, so the reload is not tied
                // to it.
                val dialog = item as AppCompatDialogFragment
                dialog.dismiss()
                fragment.viewModel.loadAddresses()
            }

            3 -> {
                val dialog = item as AppCompatDialogFragment
                dialog.dismiss()
                // Each non-null chosen value is pushed to its own listener. The sheet closes only
                // when no attributes have been collected.
                if (fragment.firstAttributeValue != null) {
                    fragment.firstListener.accept(fragment.firstAttributeValue!!)
                }
                if (fragment.secondAttributeValue != null) {
                    fragment.secondListener.accept(fragment.secondAttributeValue!!)
                }
                if (fragment.selectedAttributes.isEmpty()) {
                    fragment.dismiss()
                }
            }

            4 -> {
                // This performs the same listener pushes as kind 3 but dismisses nothing. The item
                // must still be a DialogFragment for the cast to succeed.
                val dialog = item as DialogFragment
                if (fragment.firstAttributeValue != null) {
                    fragment.firstListener.accept(fragment.firstAttributeValue!!)
                }
                if (fragment.secondAttributeValue != null) {
                    fragment.secondListener.accept(fragment.secondAttributeValue!!)
                }
            }

            5 -> {
                val view = item as View
                val vm = fragment.viewModel
                // The address of the opened text screen ends with the view model's page value.
                vm.router.navigateTo(TextScreen("https://portal.example/shop/gifts/" + vm.page))
            }

            6 -> {
                val view = item as View
                val vm = fragment.viewModel
                val shopHintFragment = AppHelper.createDefaultScreenFragment(1)
                // The hint is shown through the child fragment manager, so it belongs to this
                // sheet rather than to its parent.
                shopHintFragment.show(fragment.childFragmentManager, "")
            }

            7 -> {
                run {
                    val view = item as View
                    val vm = fragment.viewModel
                    // The favourite update is published on the bus cache before details are
                    // reloaded. firstOrError takes only the first emission and fails if the stream
                    // completes empty.
                    vm.rxBus.cache.onNext(
                        UpdateFavoriteData(
                            vm.page
                        )
                    )
                    vm.repository.loadItemDetails(vm.page)
                        .firstOrError().subscribeWith(
                            CallbackPair(
                                ViewModelLambda(vm,2),
                                CallbackWrapper(KoinModuleLambda(1), 0), 1
                            )
                        )
                        .also { vm.addDisposable(it) }

                    // The button is flipped at once, without waiting for the request. The label
                    // then follows the new state: checked shows favorite_in_shop and unchecked
                    // shows add_to_favorite.
                    fragment.binding!!.favoriteButton!!.setChecked(!fragment.binding.favoriteButton!!.isChecked())
                    fragment.binding!!.favoriteButton!!.setText(
                        fragment.getString(
                            if (fragment.binding!!.favoriteButton!!.isChecked()) R.string.favorite_in_shop else R.string.add_to_favorite
                        )
                    )
                }
            }

            8 -> {
                val view = item as View
                val vm = fragment.viewModel
                // This follows the same callback pattern as kind 7, but ViewModelLambda receives
                // 3.
                vm.repository.loadGiftOrders(vm.page)
                    .subscribeWith(

                        CallbackPair(ViewModelLambda(vm, 3), CallbackWrapper(KoinModuleLambda(1), 0), 1)

                    ).also { vm.addDisposable(it) }
            }

            9 -> {
                val view = item as View
                // attributeMap is the fragment's own map, so entries added here remain in
                // selectedAttributes. For every attribute, a value that equals a chosen value
                // records attr_id to that value. For example, attribute 5 with [red, blue] and
                // first value red gives "5" to red. If both chosen values match the same
                // attribute, the second wins because it is written later.
                val attributeMap = fragment.selectedAttributes
                if (fragment.viewModel.quantityData.value?.second?.attrs != null) {
                    for (attribute in fragment.viewModel.quantityData.value?.second?.attrs!!) {
                        for (value in attribute.attr_vals.orEmpty()) {
                            if (fragment.firstAttributeValue != null && value == fragment.firstAttributeValue) {
                                attributeMap[attribute.attr_id.toString()] = fragment.firstAttributeValue!!
                            }
                            if (fragment.secondAttributeValue != null && value == fragment.secondAttributeValue) {
                                attributeMap[attribute.attr_id.toString()] = fragment.secondAttributeValue!!
                            }
                        }
                    }
                }

                // LambdaDispatcher with kind 7 is handed over as the order's completion handler.
                fragment.viewModel.submitOrder(
                    attributeMap,
                    LambdaDispatcher(fragment, 7)
                )
            }

            else -> {
                val view = item as View
                val vm = fragment.viewModel
                val addresses = vm.quantityData.value?.first
                val id = vm.buyRequest.address_id

                // The address is matched by point_id against the buy request's address_id. When
                // there is no match, or no address data, nothing is shown.
                val matchedAddress = addresses?.find { it.point_id == id }
                if (matchedAddress != null) {
                    ShopAddressSheet().apply {
                        arguments = Bundle().apply {
                            // The matched address is passed as a Parcelable under
                            // arg_shop_address, and the sheet is shown through the parent fragment
                            // manager.
                            putParcelable("arg_shop_address", matchedAddress)
                        }
                        show(fragment.parentFragmentManager, "")
                    }
                }
            }
        }
    }
}
