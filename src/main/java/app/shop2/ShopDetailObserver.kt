/*
 * Turns each value delivered to this observer into view changes on the fragment, with kind picking
 * the branch. Kind 0 fills the item page, kind 1 shows a purchase result dialog, kind 2 clamps the
 * chosen quantity to stock, kind 3 fills the address spinner and attribute rows, kind 4 switches
 * between loading and content views, and any other kind adjusts likes. Branches share state
 * through the fragment: maxQuantity set in kind 0 caps the quantity in kind 2, and kind 3 refills
 * the addressAdapter kind 0 installs, so names arriving while addressAdapter is null are dropped.
 */
package app.shop2

import android.text.Html
import android.view.View
import androidx.lifecycle.Observer
import app.callbacks.CallbackAction
import app.shop.ui.CheckedItemAdapter
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.MapIconFactory
import app.ui.views.ViewUtils
import com.weltevik.managetogether.core.models.ShopAddress
import com.weltevik.managetogether.core.models.ShopItemAttributes
import com.weltevik.managetogether.core.models.ShopItemMainResponse
import com.weltevik.managetogether.core.models.ShopItemOrderData

// kind selects which of the fragment's data streams this observer handles
@Suppress("UNCHECKED_CAST")
class ShopDetailObserver(
    private val fragment: SettingsPreferences,
    private val kind: Int
) : Observer<Any?> {

    /**
     * Casts value to the type its kind expects, so a value of another type throws
     * ClassCastException; kinds outside 0 to 4 all go to the like branch.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val uiState = value as ShopItemMainResponse
                // A missing gift id is stored as -1 before addresses are requested.
                fragment.viewModel.page = uiState.gift?.id ?: -1
                fragment.viewModel.loadAddresses()
                fragment.balance = uiState.stateData?.base?.user?.balance ?: 0

                val photos = uiState.giftPhotos
                if (!photos.isNullOrEmpty() && photos.getOrNull(0) != null) {
                    val adapter = PhotoPagerAdapter(fragment.requireContext(), photos)
                    fragment.binding.photoPager.adapter = adapter
                    fragment.binding.photoIndicator.setViewPager(fragment.binding.photoPager)
                    ViewUtils.setVisible(fragment.binding.photoPager, true, false)
                    ViewUtils.setVisible(fragment.binding.photoIndicator, true, false)
                } else {
                    ViewUtils.setVisible(fragment.binding.photoPager, false, false)
                    ViewUtils.setVisible(fragment.binding.photoIndicator, false, false)
                }
                // Runs after the branch above, so it sets the indicator's final visibility: hidden
                // only when there is exactly one photo.
                ViewUtils.setVisible(fragment.binding.photoIndicator, uiState.giftPhotos?.size != 1, false)

                uiState.gift?.price?.let {
                    // The price goes through toInt, so any fraction is dropped before display;
                    // kind 1 later parses this text back as the unit price.
                    fragment.binding.priceText.text = it.toInt().toString()
                    ViewUtils.setVisible(fragment.binding.priceText, true, false)
                } ?: run { ViewUtils.setVisible(fragment.binding.priceText, false, false) }

                fragment.addressAdapter = CheckedItemAdapter(fragment, fragment.requireContext())
                fragment.addressAdapter?.setDropDownViewResource(2131558808)
                val sp = fragment.binding.addressSpinner
                sp.setAdapter(fragment.addressAdapter)
                sp.onItemSelectedListener = fragment.spinnerListener

                uiState.gift?.orderLimit
                // A missing maxCount means a cap of 1; kind 2 never lets the quantity go above
                // this stored value.
                val avail = uiState.gift?.maxCount ?: 1
                fragment.maxQuantity = avail
                fragment.binding.minusButton.setOnClickListener(ShopQuantityClickListener(fragment, 0))
                fragment.binding.plusButton.setOnClickListener(ShopQuantityClickListener(fragment, 1))

                // Only an explicit true counts as system, and the same flag picks both the switch
                // label and its checked state.
                val syst = uiState.gift?.isSystem == true
                fragment.binding.systemSwitch.text = fragment.getString(if (syst) 2131952660 else 2131952663)
                fragment.binding.systemSwitch.isChecked = syst
                fragment.updateLikes(uiState.gift?.likes ?: 0, uiState.gift?.isLiked == true)

                // Flags 0 with no image getter or tag handler render only the basic HTML markup; a
                // missing description renders as empty text.
                fragment.binding.descriptionText.text = Html.fromHtml(uiState.gift?.description ?: "", 0, null, null)
                fragment.binding.infoText.text = fragment.getString(2131952661, uiState.gift?.oldPrice, uiState.gift?.currency)
                fragment.showBalance(uiState.stateData?.base?.user?.balance ?: 0)
                ViewUtils.setVisible(fragment.binding.inactiveLayout, uiState.gift?.isActive == false, false)
            }
            1 -> {
                // Pair of success flag and message text.
                val r = value as Pair<Boolean, String?>
                val ok = r.first
                val msg = r.second
                if (ok) {
                    val t = fragment.getString(if (ok) 2131952679 else 2131952673)
                    val s = if (ok) {
                        // Total is unit price times quantity read back from the views, e.g. price
                        // "150" and quantity "2" give 300; unreadable price counts as 0 and
                        // unreadable quantity as 1.
                        val qty = fragment.binding.priceText.text.toString().toIntOrNull() ?: 0
                        val cnt = fragment.binding.quantityText.text.toString().toIntOrNull() ?: 1
                        String.format(fragment.getString(2131952678), fragment.binding.nameText.text, qty * cnt)
                    } else {
                        fragment.getString(2131952672)
                    }
                    MapIconFactory.showAppDialog(activity = fragment.requireActivity(), fm = fragment.childFragmentManager, text = s, title = t, cancelable = !ok, callback = CallbackAction(fragment, 1, ok))
                } else {
                    // On failure the message from the pair is shown as is, and the dialog cannot
                    // be cancelled.
                    MapIconFactory.showAppDialog(activity = fragment.requireActivity(), fm = fragment.childFragmentManager, text = msg, cancelable = false, callback = ShopClickHandler(fragment, 2))
                }
            }
            2 -> {
                val resp = value as ShopItemOrderData?
                resp?.let {
                    // The order's product_id is copied into the pending buy request before the
                    // quantity is checked.
                    fragment.viewModel.buyRequest.product_id = it.product_id
                }
                resp?.let {
                    val maxCnt = it.cnt_left ?: 1
                    // The limit is the smaller of stock left (1 when missing) and maxQuantity from
                    // kind 0, e.g. cnt_left 5 with maxQuantity 3 gives 3.
                    val limit = if (maxCnt > fragment.maxQuantity) fragment.maxQuantity else maxCnt
                    val oldQty = fragment.binding.quantityText.text.toString().toIntOrNull() ?: 1
                    val newQty = if (oldQty > limit) limit else oldQty
                    // Clamps the current quantity into 1..limit, e.g. 4 with limit 3 becomes 3; a
                    // limit below 1 still leaves the quantity at 1.
                    val lowBounded = if (newQty < 1) 1 else newQty
                    fragment.binding.quantityText.setText(lowBounded.toString())
                    // Minus is disabled exactly when the quantity is 1, the lower bound set above.
                    fragment.binding.minusButton.isEnabled = (fragment.binding.quantityText.text.toString().toIntOrNull() ?: 1) != 1
                    fragment.binding.plusButton.isEnabled = (fragment.binding.quantityText.text.toString().toIntOrNull() ?: 1) <= limit
                    fragment.binding.plusButton.tag = limit
                }
            }
            3 -> {
                val p = value as Pair<List<ShopAddress>, ShopItemAttributes>
                val names = ArrayList<String>()
                val attrs = p.second
                val list = p.first
                // Null point names become empty strings, so spinner positions stay aligned with
                // the address list.
                names.addAll(list.map { it.point_name ?: "" })
                fragment.addressAdapter?.clear()
                fragment.addressAdapter?.addAll(names)
                if (attrs.attrs.isNotEmpty()) {
                    for (attr in attrs.attrs) {
                        // Picks the first default whose attr_id matches this attribute; none
                        // leaves pr null and the stored value null.
                        val pr = attrs.default_value.firstOrNull { other -> other.attr_id == attr.attr_id }
                        // An attribute whose name equals this string goes to the first row; every
                        // other one goes to the second row, so with several such attributes the
                        // last one processed wins it.
                        if (attr.attr_name == fragment.getString(2131951790)) {
                            val selectionFlow = fragment.primaryAdapter
                            fragment.binding.firstAttributeLayout.visibility = View.VISIBLE
                            fragment.binding.firstAttributeLabel.text = attr.attr_name + ": "
                            fragment.firstAttributeValue = pr?.attr_val
                            // Items are replaced only when attr_vals is non-null; otherwise the
                            // adapter keeps its previous items.
                            selectionFlow.items.apply {
                                attr.attr_vals?.let {
                                    clear()
                                    addAll(it)
                                }
                            }
                            selectionFlow.notifyDataSetChanged()
                            pr?.attr_val?.let {
                                selectionFlow.setSelectedValue(it)
                            }
                            fragment.binding.firstAttributeList.adapter = selectionFlow
                        } else {
                            val selectionFlow = fragment.secondaryAdapter
                            fragment.binding.secondAttributeLayout.visibility = View.VISIBLE
                            fragment.binding.secondAttributeLabel.text = attr.attr_name + ": "
                            fragment.secondAttributeValue = pr?.attr_val
                            selectionFlow.items.apply {
                                attr.attr_vals?.let {
                                    clear()
                                    addAll(it)
                                }
                            }
                            selectionFlow.notifyDataSetChanged()
                            pr?.attr_val?.let {
                                selectionFlow.setSelectedValue(it)
                            }
                            fragment.binding.secondAttributeList.adapter = selectionFlow
                        }
                    }
                    // Passes both stored values, including any row this update left untouched,
                    // which keeps what the fragment held before.
                    fragment.applyAttributeFilter(fragment.firstAttributeValue, fragment.secondAttributeValue)
                } else {
                    fragment.applyAttributeFilter(null, null)
                }
            }
            4 -> {
                val config = value as LoadState
                // Only these two states change the views; any other LoadState leaves content and
                // loading visibility as they are.
                if (config.equals(AlternateConfigMode)) {
                    ViewUtils.setVisible(fragment.binding.contentView, false, false)
                    ViewUtils.setVisible(fragment.binding.loadingView, true, false)
                } else if (config.equals(DefaultConfigMode.SECOND)) {
                    ViewUtils.setVisible(fragment.binding.contentView, true, false)
                    ViewUtils.setVisible(fragment.binding.loadingView, false, false)
                }
            }
            else -> {
                val addFlag = value as Boolean
                // Works from the displayed count, with unreadable text read as 0.
                val previous = fragment.binding.likesText.text.toString().toIntOrNull() ?: 0
                val next = if (addFlag) {
                    previous + 1
                } else {
                    val decreased = previous - 1
                    // Unliking never goes below 0, e.g. a shown count of 0 stays 0.
                    if (decreased >= 0) decreased else 0
                }
                fragment.updateLikes(next, addFlag)
            }
        }
    }
}
