package app.shop.address

import app.ui.BaseViewModel
import app.ui.ConfigHolder

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.weltevik.managetogether.core.models.ShopAddress

/**
 * View model for [ShopAddressSheet].
 */
class ShopAddressViewModel(context : Context) : BaseViewModel() {

	/**
	 * The config is a fixed shared object and is not built per instance.
	 */
	private val config = ConfigHolder()

	override fun createState(): ConfigHolder = config

	/**
	 * Field holds potential [ShopAddress] object.
	 */
	val addressLiveData = MutableLiveData<ShopAddress>()

	init {
		// reads the current address; the result is not used
		addressLiveData.value
	}
}
