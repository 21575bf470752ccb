/*
 * Shows a list of open-data categories with a progress bar, and wires its buttons and list taps to
 * ObmeTroActions. onViewCreated starts the category request, posting true to errorData before it
 * runs and false when it ends, and puts the received list into categoriesData. Observers tied to
 * the view lifecycle then fill the adapter and toggle the progress bar. The request's disposable
 * is handed to the view model. While the fragment is resumed it shows light status bar icons in
 * one color, and it switches back when the view is destroyed.
 */
package app.obmetro

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentObmeTroBinding
import app.map2.MapConfig
import app.adapters.CategoryAdapter
import app.repository.AppRepository
import app.ui.BaseFragment
import app.ui.setOnClickAction
import app.ui3.StatusBarUtils
import app.ui3.viewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

class ObmeTroFragment : BaseFragment<MapConfig>() {
    lateinit var openDataAdapter: CategoryAdapter
    override fun getLayoutId(): Int {
        return 2131558536
    }

    @JvmField
    val viewModel: Lazy<ObmeTroViewModel> = koinViewModel<ObmeTroViewModel>()
    val binding: FragmentObmeTroBinding by viewBinding(
        ObmeTroBindingFactory.BINDER
    )

    /**
     * A null url is ignored; any other string is started as an ACTION_VIEW intent, which throws
     * ActivityNotFoundException if no app handles it.
     */
    fun openUrl(url: String?) {
        if (url == null) return
        startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the light icons and the color set in onResume once the view goes away.
        StatusBarUtils.setFragmentLightStatusBarIcons(this, false)
        StatusBarUtils.setFragmentStatusBarColor(this, 2131099681)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setFragmentLightStatusBarIcons(this, true)
        StatusBarUtils.setFragmentStatusBarColor(this, 2131099830)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Lazy yields the same instance on each access, so the request and both observers
        // share one view model.
        val viewModel = this.viewModel.value
        val disposable = viewModel.networkRepository.apiService
            .getOpenData(AppRepository.deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response -> response.data }
            // errorData carries the loading flag observed below
            .doOnSubscribe { viewModel.errorData.postValue(true) }
            .doFinally { viewModel.errorData.postValue(false) }
            .subscribe({ categories -> viewModel.categoriesData.postValue(categories) }) { }
        viewModel.addDisposable(disposable)
        // openDataAdapter is lateinit and assigned only here, so nothing may touch it before
        // onViewCreated reaches this line.
        openDataAdapter = CategoryAdapter(this.requireContext())
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this.requireContext()))
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setAdapter(openDataAdapter)
        this.viewModel.value.categoriesData.observe(
            viewLifecycleOwner,
            Observer { items ->
                openDataAdapter.setItems(
                    items
                )
            }
        )
        // Action 4 hits the fallback branch of ObmeTroActions and toggles the progress bar
        // from the posted Boolean.
        this.viewModel.value.errorData.observe(
            viewLifecycleOwner,
            Observer(ObmeTroActions(this, 4))
        )
        binding.imageView.setOnClickAction(ObmeTroActions(this, 0))
        binding.button.setOnClickAction(ObmeTroActions(this, 1))
        binding.imageButton.setOnClickAction(ObmeTroActions(this, 2))
        // Taps on a category reach branch 3 of ObmeTroActions with the category as the argument.
        openDataAdapter.listener = ObmeTroActions(this, 3)
    }

    companion object
}
