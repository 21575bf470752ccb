package app.adapter.panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.koin.modules.DependencyLazy
import app.lambda.ActionDispatcher
import app.shop.ViewModelInitializer
import app.ui.setOnClickAction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.core.models.ShopOrderItem
import com.weltevik.managetogether.databinding.FragmentOrderItemBinding
import com.yandex.mapkit.mapview.MapView

/**
 * One order of the rewards shop ("arg_order_item"): its pickup point on the map, product attributes,
 * pin code and status. The close, repeat and share buttons go through OrderActionHandler; the cancel
 * button cancels the order (ActionDispatcher 10), and on a confirmed cancel [clickHandler] runs and
 * the sheet closes. [dismissListener] runs when the sheet goes away.
 */
class OrderItemSheet : BottomSheetDialogFragment() {

    val viewModel: OrderItemViewModel by lazy(LazyThreadSafetyMode.NONE) {
        DependencyLazy(this, ViewModelInitializer(1, this), 2)() as OrderItemViewModel
    }

    /** The sheet's view model, as the cancel request (ActionDispatcher 10) asks for it. */
    fun viewModel(): OrderItemViewModel = viewModel

    lateinit var binding: FragmentOrderItemBinding

    val mapView: MapView get() = binding.mapView

    var adapter: ProductAttrsAdapter? = null

    var dismissListener: (() -> Any?)? = null

    var clickHandler: (() -> Any?)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getParcelable<ShopOrderItem>("arg_order_item")?.let { viewModel.orderItemData.value = it }
        viewModel.orderItemData.observe(viewLifecycleOwner) { if (it != null) OrderActionHandler(this, 0).invoke(it) }
        viewModel.stateData.observe(viewLifecycleOwner) { OrderActionHandler(this, 1).invoke(it) }
        viewModel.loadingData.observe(viewLifecycleOwner) { OrderActionHandler(this, 2).invoke(it) }
        binding.closeBtn.setOnClickAction(OrderActionHandler(this, 3))
        binding.repeatBtn.setOnClickAction(OrderActionHandler(this, 4))
        binding.shareBtn.setOnClickAction(OrderActionHandler(this, 5))
        binding.cancelBtn.setOnClickAction { ActionDispatcher(this, 10).invoke() }
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }
}
