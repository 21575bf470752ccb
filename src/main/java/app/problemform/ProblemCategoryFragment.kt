/*
 * Shows the category step of the problem form. onCreate starts the categories request,
 * onViewCreated starts observing the view model's tasks, and onActivityCreated builds the list and
 * wires clicks and observers. Each click or observed value goes to a CategoryFragmentCallback with
 * a fixed index, which fills the shared categories list, adapter and problem fields.
 * selectCategory is the common path for choosing a category from the list, the search sheet or a
 * pending object type, and it hands control to the view model to show themes.
 */
package app.problemform

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.list.CategoryAdapter
import app.binding.FragmentProblemCategoryBinding
import app.calendar.dialog.ListObserver
import app.company.ViewStateObserver
import app.input.FragmentKeyListener
import app.lambda.ActionDispatcher
import app.problem.ProblemFormViewModel
import app.problem.ProblemLoadTask
import app.ui.PhotoLoader
import app.ui3.DialogHelper2
import app.ui3.StatusBarUtils
import app.viewmodel.ViewModelProducer
import app.viewmodel2.ViewModelCreator
import com.weltevik.managetogether.core.models.CategoryObject
import app.ui.BaseViewModelFragment
import app.ui.views.ViewUtils

/**
 * Фрагмент в активити SendProblemActivity, отображает выбор категорий.
 *
 * @see com.weltevik.managetogether.presentation.problem.SendProblemActivity
 */
class ProblemCategoryFragment : BaseViewModelFragment<ProblemLoadTask?>() {
    /**
     * The view model is created lazily, without synchronization, on the first read of viewModel,
     * which happens in onCreate.
     */
    private val viewModelLazy: Lazy<ProblemFormViewModel> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelProducer(this, ViewModelCreator(this, 5), 11)
    )

    val binding: FragmentProblemCategoryBinding by DialogHelper2.viewBinding(
        this,
        ProblemCategoryBinder.BINDER
    )
    private val categoryObserver: ViewStateObserver = ViewStateObserver(this, 18)

    override fun getLayoutId(): Int {
        return 2131558560
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        StatusBarUtils.setFragmentEdgeToEdge(this, false)
        StatusBarUtils.setFragmentStatusBarColor(this, 2131099830)
        StatusBarUtils.setFragmentLightStatusBarIcons(this, true)

        // The callback's theme and search branches set isSending. While it is true, the previous
        // category and theme are cleared before the adapter reads the category id below.
        if (viewModel.isSending) {
            viewModel.getProblem()?.setCategoryId(-1)
            viewModel.getProblem()?.setCategory("")
            viewModel.getProblem()?.setThemeId(-1)
        }

        val problem = viewModel.getProblem()
        // Without a problem the adapter starts with no category selected.
        categoryAdapter = CategoryAdapter(requireContext(), problem?.getCategoryId() ?: -1)
        layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        binding.categoryRecyclerView.setLayoutManager(layoutManager)
        binding.categoryRecyclerView.setHasFixedSize(true)
        binding.categoryRecyclerView.setAdapter(categoryAdapter)
        // Listeners are attached only after the adapter and layout manager exist, because the
        // callback's branches use both.
        categoryAdapter.setListener(CategoryFragmentCallback(this, 1))
        PhotoLoader.setOnClickAction(binding.includeSelectCategory.bNext, CategoryFragmentCallback(this, 2))
        PhotoLoader.setOnClickAction(binding.includeSelectCategory.bSend, CategoryFragmentCallback(this, 3))
        PhotoLoader.setOnClickAction(binding.bAddPhoto, CategoryFragmentCallback(this, 4))
        PhotoLoader.setOnClickAction(binding.bAdd, CategoryFragmentCallback(this, 5))

        // The root view must be focusable and focused to receive key events for the key listener.
        getView()?.setFocusableInTouchMode(true)
        getView()?.requestFocus()
        getView()?.setOnKeyListener(FragmentKeyListener(this, 1))

        // Observers are registered last, so values delivered to them find the adapter and list
        // already set up.
        viewModel.getStateLiveData().observe(getViewLifecycleOwner(), categoryObserver)
        viewModel.getProblemLiveData().observe(getViewLifecycleOwner(), ListObserver(
            23,
            CategoryFragmentCallback(this, 7)
        ))
        viewModel.getAddressLiveData().observe(getViewLifecycleOwner(), ListObserver(
            23,
            CategoryFragmentCallback(this, 8)
        ))
        PhotoLoader.setOnClickAction(binding.ivFilter, CategoryFragmentCallback(this, 6))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.execute(viewModel.categoriesRequest, ActionDispatcher(viewModel, 23))
    }

    /**
     * This is assigned in onActivityCreated, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categoryAdapter: CategoryAdapter

    val viewModel: ProblemFormViewModel
        get() {
            return viewModelLazy.value
        }
    /**
     * It is nullable because onActivityCreated creates it, and the callback scrolls through it
     * with a safe call.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * The callback's list branch fills this with the loaded categories plus a trailing
     * placeholder, and its click branch reads it to spot that placeholder.
     */
    val categories: ArrayList<CategoryObject> = ArrayList<CategoryObject>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeTasks()
    }

    /**
     * Выбрана определенная категория.
     *
     *
     * Если категория смена, то сбрасываем данные по тематике.
     *
     * @param category категория.
     * @see CategoryObject
     */
    fun selectCategory(category: CategoryObject) {
        // The theme id resets to -1 only when the category changes. With category 3 and theme 12
        // stored, choosing 4 clears the theme, while choosing 3 again keeps 12.
        if (viewModel.getProblem() == null ||
            viewModel.getProblem()?.getCategoryId() != category.getCatId()
        ) viewModel.getProblem()?.setThemeId(-1)
        viewModel.getProblem()?.setCategoryId(category.getCatId())
        viewModel.getProblem()?.setCategory(category.getCatName())
        ViewUtils.setVisible(binding.includeSelectCategory.tvError, false, false)
        viewModel.showProblemThemes()
    }

    companion object {
        /**
         * Returns a new fragment with no arguments set.
         */
        fun newInstance(): ProblemCategoryFragment? {
            val problemCategoryFragment: ProblemCategoryFragment? = ProblemCategoryFragment()
            return problemCategoryFragment
        }
    }
}
