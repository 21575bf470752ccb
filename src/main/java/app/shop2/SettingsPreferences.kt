/*
 * Shows one shop item as a bottom sheet with the user's balance, and lets the user pick attribute
 * values and a quantity before ordering. onViewCreated reads the item and balance from the
 * arguments, starts the loading animation, asks the API for the item through loadBusinessData and
 * then binds click handlers and LiveData observers to the fragment's ShopOrderViewModel.
 * applyAttributeFilter looks up attribute ids in the item answer held by the view model's
 * quantityData, so it relies on that answer having arrived, and then calls submitOrder. Dialogs
 * are shown through showDialog and showError, both of which need the fragment attached to its
 * activity.
 */
package app.shop2

import app.ui3.createAnimation
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import app.binding.FragmentShopItemBinding
import app.messages.ChangeObserver
import app.repository.AppRepository
import app.shop.ShopFilterAdapter
import app.shop.ui.CheckedItemAdapter
import app.ui.MapIconFactory
import app.ui.PhotoLoader.setOnClickAction
import app.ui3.DialogHelper
import app.ui3.DialogHelper2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ShopItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsPreferences : BottomSheetDialogFragment() {
    
    /**
     * Kept so onDestroyView can cancel the animation started on loadingView in onViewCreated; null
     * until then.
     */
    var loadingAnimation: Animation? = null
    var addressAdapter: CheckedItemAdapter? = null
    var quantity: Int = 0
    var sortKey: String? = null
    var filterKey: String? = null
    var searchQuery: String? = null
    var sortOrder: String? = null

    val viewModel: ShopOrderViewModel by viewModel()
    
    var page: Int = 1
    // Filled by the item's answer: the user's balance, how many may be ordered, the attribute
    // values chosen, and the title and label kept for the result dialog.
    var balance: Int = 0
    var maxQuantity: Int = 1
    var firstAttributeValue: String? = null
    var secondAttributeValue: String? = null
    var savedTitle: String? = null
    var savedLabel: String? = null
    /**
     * Maps attribute id, as text, to the chosen value; cleared and refilled on every
     * applyAttributeFilter call before it goes to submitOrder.
     */
    val selectedAttributes: HashMap<String, String> = HashMap()
    /**
     * Lazy so requireActivity runs only on first use, when showBalance needs plural strings and
     * the fragment is attached.
     */
    val pluralResources: Resources by lazy { requireActivity().resources }
    
    /**
     * Made from the fragment's view by ShopItemBindFunction, which throws, naming the first
     * required child view it can't find.
     */
    val binding: FragmentShopItemBinding by DialogHelper2.viewBinding(this, ShopItemBindFunction)
    
    /**
     * The two attribute lists share one handler kind; only the second argument, 0 or 1, differs.
     */
    val primaryAdapter: ShopFilterAdapter = ShopFilterAdapter(ShopClickHandler(this, 0))
    val secondaryAdapter: ShopFilterAdapter = ShopFilterAdapter(ShopClickHandler(this, 1))
    // Mark the attribute values kept from the last answer as chosen in their lists.
    val firstListener = io.reactivex.rxjava3.functions.Consumer<String> { primaryAdapter.setSelectedValue(it) }
    val secondListener = io.reactivex.rxjava3.functions.Consumer<String> { secondaryAdapter.setSelectedValue(it) }
    /**
     * Type 0 makes the listener read the picked name from addressAdapter and look up its location
     * id in quantityData.
     */
    val spinnerListener: SpinnerSelectionListener = SpinnerSelectionListener(this, type = 0)
    /**
     * These observers differ only by index; setupObservers and loadBusinessData decide which
     * LiveData each one watches.
     */
    val orderObserver = ShopDetailObserver(this, 0)
    val itemObserver = ShopDetailObserver(this, 1)
    val statusObserver = ShopDetailObserver(this, 2)
    val detailObserver = ShopDetailObserver(this, 3)
    val quantityObserver = ChangeObserver(1)
    val messageObserver = ShopDetailObserver(this, 4)
    val loadingObserver = ChangeObserver(2)
    val resultObserver = ShopDetailObserver(this, 5)
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle has to run before super.onCreateDialog, because the dialog takes the fragment's
        // style when it is built.
        setStyle(STYLE_NORMAL, 2132017463)
        val dialog = super.onCreateDialog(savedInstanceState)
        DialogHelper.applyDialogShowListener(dialog)
        return dialog
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_shop_item, container, false)
    
    override fun onDestroyView() {
        // Stops the animation started in onViewCreated before the view is torn down.
        loadingAnimation?.cancel()
        super.onDestroyView()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // With no arguments neither the item nor the balance is shown; a missing item only skips
        // the request, while a missing balance shows 0.
        arguments?.let { args ->
            val business = args.getParcelable<ShopItem>("arg_shop_item")
            business?.let { loadBusinessData(it) }
            
            showBalance(args.getInt("arg_balance", 0))
        }
        
        loadingAnimation = createAnimation()
        binding.loadingView.startAnimation(loadingAnimation)
        
        setupObservers()
    }
    
    private fun loadBusinessData(business: ShopItem) {
        binding.itemNameText.text = business.name
        binding.fourthImageAction.isEnabled = false
        binding.thirdImageAction.isEnabled = false
        
        // Tied to viewLifecycleOwner, so this observer is dropped when the view is destroyed and
        // added again with a new view.
        viewModel.quantityData.observe(viewLifecycleOwner, detailObserver)
        
        viewModel.run {
            // itemId is set on the view model first because the request below reads it back from
            // there.
            itemId = business.id
            
            // Fetched on the io scheduler and delivered on the main thread, then held 300 ms
            // before the success callback; the callback with index 7 runs on subscribe, and the
            // action with index 0 runs after success, error or disposal alike.
            repository.apiService.getShopGift(
                itemId,
                repository.prefRepository.deviceName(),
                AppRepository.deviceName()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it }
                .delay(300, TimeUnit.MILLISECONDS)
                .doOnSubscribe(ShopItemRequestCallback(this, 7))
                .doFinally(ShopItemRequestAction(this, 0))
                .subscribe(ShopItemRequestCallback(this, 1)) {
                    // Guarded by isAdded because showDialog and getString need the fragment's
                    // activity and would throw once it has gone.
                    if (this@SettingsPreferences.isAdded) this@SettingsPreferences.showDialog(null, this@SettingsPreferences.getString(R.string.error_loading_data))
                }
                .let { addDisposable(it) }
        }
    }
    
    /**
     * Binds six views to click handlers of one kind, told apart by indexes 5 to 10, then observes
     * seven view model streams, each for the view's lifetime only.
     */
    private fun setupObservers() {
        setOnClickAction(binding.checkedActionButton, ShopClickHandler(this, 5))
        setOnClickAction(binding.firstImageAction, ShopClickHandler(this, 6))
        setOnClickAction(binding.secondCheckedOption, ShopClickHandler(this, 7))
        setOnClickAction(binding.quantityOption, ShopClickHandler(this, 8))
        setOnClickAction(binding.firstCheckedOption, ShopClickHandler(this, 9))
        setOnClickAction(binding.secondImageAction, ShopClickHandler(this, 10))
        
        viewModel.eventData.observe(viewLifecycleOwner, quantityObserver)
        viewModel.orderData.observe(viewLifecycleOwner, messageObserver)
        viewModel.getStatusData().observe(viewLifecycleOwner, orderObserver)
        viewModel.getCartData().observe(viewLifecycleOwner, loadingObserver)
        viewModel.getAddressesData().observe(viewLifecycleOwner, resultObserver)
        viewModel.getLoadingData().observe(viewLifecycleOwner, statusObserver)
        viewModel.getBuyResultData().observe(viewLifecycleOwner, itemObserver)
    }
    
    fun showBalance(amount: Int) {
        binding.run {
            balanceAmountText.text = amount.toString()
            // The number sits in its own view, so the plural string only picks its wording by
            // amount, for example one form for 1 and another for 5 in English.
            balanceLabelText.text = pluralResources.getQuantityString(R.plurals.pixel_plural_balance, amount)
        }
    }
    
    /**
     * Shows the like count and whether the user likes the item.
     */
    fun updateLikes(count: Int, liked: Boolean) {
        binding.likesText.text = count.toString()
        binding.favoriteButton.isChecked = liked
    }

    fun showQuantity(qty: Int, isEditable: Boolean) {
        binding.quantityOption.run {
            // A qty of 0 or less empties the field instead of showing 0 or a negative number;
            // isEditable sets the checked state.
            if (qty > 0) setText(qty.toString()) else setText("")
            setChecked(isEditable)
        }
    }
    
    /**
     * Rebuilds selectedAttributes from the attributes of the item answer: each attribute whose
     * value list contains value1 or value2 gets its attr_id mapped to that value. Example:
     * attributes 3 with [S, M] and 7 with [Red], given M and Red, yield {3: M, 7: Red}. Empty
     * strings match nothing, and if both values sit in one attribute, the one later in its list is
     * kept.
     */
    fun applyAttributeFilter(value1: String?, value2: String?) {
        selectedAttributes.clear()
        
        // With both values null the map stays empty and the two text views keep their old text,
        // yet the order is still submitted.
        if (value1 != null || value2 != null) {
            viewModel.quantityData.value?.second?.attrs
                ?.forEach { attribute ->
                    attribute.attr_vals?.forEach { attrValue ->
                        value1?.takeIf { it.isNotEmpty() }?.let { v1 ->
                            if (attrValue == v1) {
                                selectedAttributes[attribute.attr_id.toString()] = v1
                            }
                        }
                        
                        value2?.takeIf { it.isNotEmpty() }?.let { v2 ->
                            if (attrValue == v2) {
                                selectedAttributes[attribute.attr_id.toString()] = v2
                            }
                        }
                    }
                }
                
            binding.run {
                firstAttributeText.text = value1
                secondAttributeText.text = value2
            }
        }
        
        // The handler gets value1 and value2 exactly as passed, even when neither matched any
        // attribute.
        viewModel.submitOrder(selectedAttributes, ShopDialogResultHandler(this, value1, value2))
    }
    
    /**
     * A null title falls back to the generic error string.
     */
    fun showDialog(title: String?, message: String?) {
        MapIconFactory.showAppDialog(
            requireActivity(),
            childFragmentManager,
            null,
            message,
            title ?: getString(R.string.error),
            false,
            null,
            {}
        )
    }
    
    companion object {
        /** The sheet for [item], showing the user's [balance] ("arg_shop_item", "arg_balance"). */
        fun newInstance(item: ShopItem, balance: Int): SettingsPreferences =
            SettingsPreferences().apply { arguments = Bundle().apply { putParcelable("arg_shop_item", item); putInt("arg_balance", balance) } }
    }

    /** Shows [message] in the app's info dialog, under [title] when one is given. */
    fun showError(message: String?, title: String?) {
        // Unlike showDialog, message comes before title here, and a null title is passed on as is.
        app.ui.MapIconFactory.showInfoDialog(requireActivity(), childFragmentManager, title, message) { }
    }
}
