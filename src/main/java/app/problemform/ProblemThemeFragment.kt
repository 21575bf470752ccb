/*
 * Runs the theme step of the problem form, listing themes in a vertical RecyclerView backed by a
 * ProblemFormViewModel. onCreate checks that a draft problem exists, and onActivityCreated then
 * wires the status bar, adapter, buttons and LiveData observers. Every click, selection and update
 * is routed to a ThemeActionHandler chosen by mode number, which reads the fragment's public
 * fields and calls resetProblem and applyTheme.
 */
package app.problemform

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.dialog.LambdaDispatcher
import app.calendar.dialog.ListObserver
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.Theme
import app.company.ScreenAction
import app.company.ViewStateObserver
import app.ui.setOnClickAction
import app.calendar2.ScreenFactory
import app.problem.ProblemLoadTask
import app.problem.ProblemFormViewModel
import app.adapter.list.ThemeAdapter
import app.ui3.StatusBarUtils
import app.ui3.viewBinding
import ralteno.ViewModelLazyFactory

class ProblemThemeFragment : BaseProblemFragment<ProblemLoadTask>() {

    override fun getLayoutId(): Int = R.layout.fragment_problem_theme

    /**
     * This lazy is not thread-safe and is built on the first read of viewModel.
     * ViewModelLazyProvider mode 1 supplies a factory tied to the host activity's ViewModelStore.
     */
    private val viewModelLazy: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelLazyFactory(this, ViewModelLazyProvider(this, 1), 13))

    /**
     * The value is cast on every read, so a provider that yields another type fails here with
     * ClassCastException.
     */
    val viewModel: ProblemFormViewModel
        get() = viewModelLazy.value as ProblemFormViewModel

    /**
     * Resolves the SessionStorage from Koin through ViewModelLazyProvider mode 0.
     */
    val sessionStorage: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelLazyProvider(this, 0))

    val binding by viewBinding(FragmentProblemThemeBindingFunction)

    private val themesObserver = ViewStateObserver(this, 19)

    /**
     * Kept as a field because ThemeActionHandler mode 7 scrolls it to the stored theme.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var themesAdapter: ThemeAdapter

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        StatusBarUtils.setFragmentEdgeToEdge(this, false)
        StatusBarUtils.setFragmentStatusBarColor(this, R.color.colorPrimary)
        StatusBarUtils.setFragmentLightStatusBarIcons(this, true)

        // Both lateinit fields are assigned before any observer is attached, because the handlers
        // read them.
        themesAdapter = ThemeAdapter(
            context = requireContext(),
            selectedThemeId = viewModel.problem?.themeId,
        )
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.themesRecycler.apply {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
            adapter = themesAdapter
        }
        themesAdapter.listener = LambdaDispatcher(this, 14)
        themesAdapter.selectionListener = ThemeActionHandler(this, 1)
        binding.footer.nextButton.setOnClickAction(ThemeActionHandler(this, 2))
        binding.footer.skipButton.setOnClickAction(ThemeActionHandler(this, 3))
        binding.reloadButton.setOnClickAction(ThemeActionHandler(this, 4))
        binding.sendErrorButton.setOnClickAction(ThemeActionHandler(this, 5))

        viewModel.themeLiveData.observe(viewLifecycleOwner, themesObserver)
        viewModel.uploadQueue.observe(viewLifecycleOwner, ListObserver(24, ThemeActionHandler(this, 6)))
        viewModel.errorLiveData.observe(viewLifecycleOwner, ListObserver(24, ThemeActionHandler(this, 7)))
        viewModel.addressLiveData.observe(viewLifecycleOwner, ListObserver(24, ThemeActionHandler(this, 8)))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without a draft this screen navigates away. A draft without a category id makes no call.
        if (viewModel.problem != null) {
            viewModel.problem?.categoryId?.let { viewModel.runIfConnected(requireContext(), ScreenAction(it, 4, viewModel)) }
        } else {
            viewModel.router.navigateTo(ScreenFactory(10))
        }
    }

    /**
     * Clears the draft's location-bound data when its theme changes. Each write is skipped while
     * the draft is null.
     */
    fun resetProblem() {
        viewModel.problem?.address = ""
        viewModel.problem?.objectId = null
        viewModel.problem?.extraData = HashMap()
        viewModel.selectedIndex = -1
        viewModel.mapLiveData.value = null
    }

    /**
     * Copies five theme fields into the draft and does nothing when the draft is null.
     */
    fun applyTheme(theme: Theme) {
        viewModel.problem?.themeId = theme.id
        viewModel.problem?.theme = theme.theme_name
        viewModel.problem?.themeWithoutObject = theme.theme_without_object
        viewModel.problem?.themeOptionalText = theme.theme_optional_text
        viewModel.problem?.themeOptionalPhotos = theme.theme_optional_photo
    }

    companion object

}
