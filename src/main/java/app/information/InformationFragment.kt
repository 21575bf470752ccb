/*
 * Fragment for the information list. It resolves a NetworkViewModel, binds its views through
 * InformationBinder, and sends back button clicks (kind 0) and load state changes (kind 1) to
 * InformationFunction.
 */
package app.information

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.calendar.dialog.ScopedResolver
import app.calendar.dialog.ServiceResolver
import app.lambda.NetworkViewModel
import app.ui.BaseFragment
import app.ui.ConfigHolder
import app.ui.PhotoLoader
import app.ui3.DialogHelper2
import com.weltevik.managetogether.R
import com.weltevik.managetogether.databinding.ActivityInformationBinding

class InformationFragment : BaseFragment<ConfigHolder>() {

    override fun getLayoutId(): Int = R.layout.information_fragment

    /**
     * The view model is resolved on first access with no locking.
     */
    val viewModel: NetworkViewModel by lazy(
        LazyThreadSafetyMode.NONE
    ) { ScopedResolver(2, this, ServiceResolver(this, 2))() as NetworkViewModel }

    val binding: ActivityInformationBinding by DialogHelper2.viewBinding(this, InformationBinder)

    override fun onViewCreated(fragmentView: View, savedInstance: Bundle?) {
        super.onViewCreated(fragmentView, savedInstance)
        PhotoLoader.setOnClickAction(binding.backButton, InformationFunction(this, 0))

        val lifecycleOwn: LifecycleOwner =
            viewLifecycleOwner // set observation on changes to the state
        // Tied to the view lifecycle, so updates stop once the view is destroyed and never reach
        // an old binding.
        viewModel.stateLiveData.observe(
            lifecycleOwn,
            Observer(InformationFunction(this, 1))
        )
    }
}
