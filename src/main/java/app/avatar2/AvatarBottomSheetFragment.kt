package app.avatar2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.BottomSheetAvatarBinding
import app.company.ViewStateObserver
import app.ui3.DialogHelper2
import app.viewmodel2.ViewModelCreator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import ralteno.ViewModelLazyFactory

/**
 * The avatar picker sheet. Its AvatarViewModel lives in the sheet's own store (ViewModelCreator 11,
 * ViewModelLazyFactory 19); while a request runs its state shows the progress instead of the
 * content (ViewStateObserver 20).
 */
class AvatarBottomSheetFragment : BottomSheetDialogFragment() {

    val viewModel: AvatarViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelLazyFactory(this, ViewModelCreator(this, 11), 19).invoke() as AvatarViewModel
    }

    val binding: BottomSheetAvatarBinding by DialogHelper2.viewBinding(this, BottomSheetAvatarBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_avatar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.stateLiveData.observe(viewLifecycleOwner, ViewStateObserver(this, 20))
    }
}
