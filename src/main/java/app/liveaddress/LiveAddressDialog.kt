package app.liveaddress

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import quarinex.QuariNexViewModel
import ralteno.ViewModelLazyFactory

/**
 * The live address as a sheet: it shares the activity's QuariNexViewModel (ViewModelLazyFactory 28).
 */
class LiveAddressDialog : BottomSheetDialogFragment() {
    val viewModel: QuariNexViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelLazyFactory(this, LiveAddressInitializer(this), 28).invoke() as QuariNexViewModel
    }
}
