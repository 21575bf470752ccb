/*
 * Shows the BelvaTix menu screen. The binding comes from BelvaTixBindFunction, each tappable view
 * gets a BelvaTixClickHandler code, and two BelvaTixObserver instances turn the view model's menu
 * data and progress flag into labels and a dialog. The view model is first read in onCreate,
 * before any view exists. The observers are tied to the view lifecycle in onActivityCreated.
 */
package app.belvatix

import android.os.Bundle
import app.pointshistory.ViewModelFactoryProvider
import app.ui.BaseFragment
import app.ui.DefaultState
import app.ui.PhotoLoader
import app.ui3.viewBinding
import app.viewmodel2.ViewModelCreator
import app.vote.ui.ComponentSupplier
import com.weltevik.managetogether.databinding.FragmentBelvaTixBinding

class BelvaTixFragment : BaseFragment<DefaultState>() {

    companion object {}

    override fun getLayoutId(): Int = 2131558568

    private val bindingProperty = viewBinding(BelvaTixBindFunction())
    val binding: FragmentBelvaTixBinding by bindingProperty

    /**
     * LazyThreadSafetyMode.NONE skips synchronisation, so viewModel must be read only from the
     * main thread; the first read creates it.
     */
    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryProvider(this, ViewModelCreator(this, 23), 13))

    val viewModel: BelvaTixViewModel
        get() = viewModelLazy.value as BelvaTixViewModel

    /**
     * Code 0 handles menuData and code 1 the Boolean progress flag; swapping them would fail the
     * casts in BelvaTixObserver.
     */
    private val menuDataObserver = BelvaTixObserver(this, 0)
    private val progressObserver = BelvaTixObserver(this, 1)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        PhotoLoader.setOnClickAction(binding.cityTextView, BelvaTixClickHandler(this, 1))
        PhotoLoader.setOnClickAction(binding.phoneTextView, BelvaTixClickHandler(this, 2))
        PhotoLoader.setOnClickAction(binding.twitterImageView, BelvaTixClickHandler(this, 3))
        PhotoLoader.setOnClickAction(binding.vesionTextView, BelvaTixClickHandler(this, 4))
        PhotoLoader.setOnClickAction(binding.organizationTitleTextView, BelvaTixClickHandler(this, 5))
        PhotoLoader.setOnClickAction(binding.galdaviaTextView, BelvaTixClickHandler(this, 6))
        PhotoLoader.setOnClickAction(binding.mirsTextView, BelvaTixClickHandler(this, 7))
        PhotoLoader.setOnClickAction(binding.versionInfoImageView, BelvaTixClickHandler(this, 8))

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so these
        // observers do not write into a destroyed view's binding.
        viewModel.menuData.observe(viewLifecycleOwner, menuDataObserver)
        viewModel.progressVisible.observe(viewLifecycleOwner, progressObserver)
    }

    override fun onStop() {
        super.onStop()
        // Hides any dialog still open when the screen stops being visible.
        dismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewModel) {
            // This is the same call the view model repeats whenever an UpdateEvent arrives on the
            // bus.
            runIfConnected(appContext) { ComponentSupplier(this, 9)() }
        }
    }
}
