/*
 * Shows one ShopAddress in a bottom sheet with a map and text details. The address arrives as a
 * fragment argument and goes into the view model's LiveData. An observer built from
 * ShopAddressAction in mode 0 renders it, and the close button uses the same class in mode 1 to
 * dismiss. Tapping the pin reveals the details container.
 */
package app.shop.address

import app.ui.setOnClickAction
import app.ui3.viewBinding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ShopAddress
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.mapview.MapView

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * [BottomSheetDialogFragment] displaying [ShopAddress].
 */
class ShopAddressSheet : BottomSheetDialogFragment(), MapObjectTapListener {

    val binding by viewBinding(ShopAddressBindingFunction.BINDING_FACTORY)
    private val viewModel by viewModel<ShopAddressViewModel>()

    lateinit var mapView: MapView

    override fun getTheme(): Int =
        R.style.ThemeOverlay_App_BottomSheetDialog

    /**
     * The behavior settings apply when the dialog is shown: the sheet opens collapsed with a
     * 600-pixel peek, and its expanded height is not tied to its content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
                setOnShowListener {
                    behavior.apply {
                        state = BottomSheetBehavior.STATE_COLLAPSED
                        peekHeight = 600
                        isFitToContents = false
                    }
                }
            }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
			inflater.inflate(R.layout.fragment_shop_address, container, false)

	override fun onStart() {
		super.onStart()
		// mapView is assigned in onViewCreated, which runs before onStart. The map starts after
		// super here, and onStop stops it before super.
		mapView.onStart()
		MapKitFactory.getInstance().onStart()
	}

	override fun onStop() {
		mapView.onStop()
		MapKitFactory.getInstance().onStop()
		super.onStop()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
        mapView = binding.mapView

        binding.closeButton.setOnClickAction(ShopAddressAction(this, 1))

        viewModel.addressLiveData.observe(
                viewLifecycleOwner,
                Observer(ShopAddressAction(this, 0)),
        )
        // A value set before the view lifecycle starts is held and rendered by the observer once
        // that lifecycle starts. Without the argument, nothing is shown.
        viewModel.addressLiveData.value = arguments?.getParcelable(ARG_SHOP_ADDRESS) ?: return
    }

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        // Returning true marks the tap as handled; the container appears only once an address is
        // loaded.
        if (viewModel.addressLiveData.value != null)
            binding.container.visibility = View.VISIBLE
        return true
    }

    companion object {
        const val ARG_SHOP_ADDRESS = "arg_shop_address"
    }
}
