package app.openobject.ui

import android.os.Bundle
import android.view.View
import app.binding.FragmentOpenObjectBinding
import app.company.ViewStateObserver
import app.mapobjects.MapObjectState
import app.mapobjects.MapObjectViewModel
import app.ui.BaseFragment
import app.ui3.viewBinding
import com.weltevik.managetogether.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The open data object screen: its details and content blocks are hidden and the progress shown
 * while the object loads (ViewStateObserver 16 on the view model's load state).
 */
class OpenObjectFragment : BaseFragment<MapObjectState>() {
    override fun getLayoutId() = R.layout.fragment_open_object
    val viewModel: MapObjectViewModel by viewModel()
    val binding by viewBinding(FragmentOpenObjectBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.emptyState.observe(viewLifecycleOwner, ViewStateObserver(this, 16))
    }
}
