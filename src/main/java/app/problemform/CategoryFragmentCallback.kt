/*
 * Routes the problem form's UI and data events to one handler chosen by index. The fragment
 * creates one instance per event source with a fixed index, and invoke casts the untyped value to
 * the type that source delivers. Handlers read and write the fragment's view model, adapter,
 * binding and categories list, so they rely on onActivityCreated having built the adapter first.
 * Index 6 creates further instances with indices 0 and 9, and index 9 is handled by the else
 * branch.
 */
package app.problemform

import android.view.View
import com.weltevik.managetogether.core.models.CategoryObject
import com.weltevik.managetogether.core.models.CategorySearchObject
import com.weltevik.managetogether.core.models.ProblemMessageDialog
import com.weltevik.managetogether.core.models.Theme
import com.weltevik.managetogether.presentation.problem.SendProblemActivity
import app.resource.DefinitionRegistry
import app.search2.SearchThemeBottomSheet
import app.ui.views.ViewUtils

class CategoryFragmentCallback(val fragment: ProblemCategoryFragment, val index: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // The value's runtime type must match the index, otherwise the cast in the chosen branch
        // throws ClassCastException.
        when (index) {
            0 -> {
                val theme = value as Theme
                // isSending is set true here and in the search branch. The next time
                // onActivityCreated runs, it clears category and theme while this flag is true.
                fragment.viewModel.isSending = true
                if (fragment.viewModel.getIsEditing()) {
                    fragment.viewModel.applyTheme(theme)
                } else {
                    // A theme that differs from the stored one, or no stored theme, invalidates
                    // location data. For example, stored theme 5 and new theme 7 clear the
                    // address, object id, extra data, selected index and map value, while picking
                    // theme 5 again keeps them.
                    if (fragment.viewModel.getProblem() == null ||
                        fragment.viewModel.getProblem()?.getThemeId() == null || fragment.viewModel.getProblem()?.getThemeId() !=
                        theme.getThemeId()
                    ) {
                        fragment.viewModel.getProblem()?.setAddress("")
                        fragment.viewModel.getProblem()?.setObjectId(null)
                        fragment.viewModel.getProblem()?.setExtraData(HashMap<String, String?>())
                        fragment.viewModel.setSelectedIndex(-1)
                        fragment.viewModel.getMapLiveData().setValue(null)
                    }
                    if (fragment.viewModel.getProblem() == null ||
                        fragment.viewModel.getProblem()?.getCategoryId() != theme.getMainCatId()
                    ) fragment.viewModel.getProblem()?.setThemeId(-1)
                    fragment.viewModel.getProblem()?.setCategoryId(theme.getMainCatId())
                    fragment.viewModel.getProblem()?.setCategory(theme.getCatName() ?: "")
                    fragment.viewModel.getProblem()?.setThemeId(theme.getThemeId())
                    fragment.viewModel.getProblem()?.setTheme(theme.getThemeName())
                    fragment.viewModel.getProblem()?.setThemeWithoutObject(theme.isThemeWithoutObject())
                    fragment.viewModel.getProblem()?.setThemeOptionalText(theme.getThemeOptionalText())
                    fragment.viewModel.getProblem()?.setThemeOptionalPhotos(theme.getThemeOptionalPhoto())
                    fragment.viewModel.showMapForm()
                }
            }

            1 -> {
                val category = value as CategoryObject
                fragment.viewModel.isSending = false
                // The entry appended last by the index 7 branch is not a real category, so tapping
                // it shows the information screen instead of themes. With an empty list lastOrNull
                // is null and never equals the tapped item.
                if (category == fragment.categories.lastOrNull()) {
                    fragment.viewModel.showInformationScreen()
                } else {
                    fragment.selectCategory(category)
                }
            }

            2 -> {
                val view = value as View
                // -1 is the adapter's no-selection value; the adapter starts with it when the
                // problem has no category. Next therefore shows the error until a category is
                // chosen.
                if (fragment.categoryAdapter.getSelectedId() == -1) {
                    ViewUtils.setVisible(fragment.binding.includeSelectCategory.tvError, true, false)
                    fragment.binding.includeSelectCategory.tvError.setText(fragment.getString(2131952383))
                } else {
                    ViewUtils.setVisible(fragment.binding.includeSelectCategory.tvError, false, false)
                    fragment.viewModel.showProblemThemes()
                }
            }

            3 -> {
                val view = value as View
                fragment.viewModel.submitProblem(null, false)
            }

            4 -> {
                // Both photo buttons (indices 4 and 5) end in the same showSendError call, and the
                // base activity must be a SendProblemActivity or the cast throws.
                val view = value as View
                (fragment.getBaseActivity() as SendProblemActivity).showSendError()
            }

            5 -> {
                val view = value as View
                (fragment.getBaseActivity() as SendProblemActivity).showSendError()
            }

            6 -> {
                val view = value as View
                val sheet = SearchThemeBottomSheet()
                sheet.show(fragment.getChildFragmentManager(), "SearchThemeBottomSheet")
                // The sheet's results reuse this class: a found category goes to index 9, which
                // falls to the else branch, and a found theme goes to index 0.
                sheet.onCategorySelected = CategoryFragmentCallback(fragment, 9)
                sheet.onThemeSelected = CategoryFragmentCallback(fragment, 0)
            }

            7 -> {
                val list = value as List<CategoryObject>
                fragment.categories.clear()
                fragment.categories.addAll(list)
                // A placeholder with id 0 and an empty name follows the loaded categories, and the
                // index 1 branch treats it as the information entry.
                fragment.categories.add(CategoryObject(0, ""))
                fragment.categoryAdapter.setItems(fragment.categories)
                fragment.categoryAdapter.notifyDataSetChanged()
                val problem = fragment.viewModel.getProblem()
                if (problem != null) {
                    val position: Int = fragment.categoryAdapter.findPositionById(problem.getCategoryId())
                    fragment.layoutManager?.scrollToPositionWithOffset(position, 20)
                }
                // A pending object type other than 0 preselects the category with the same id. The
                // type is then set to null so a later list update does not select it again.
                if (fragment.viewModel.getSelectedObjectType() != null) {
                    if (fragment.viewModel.getSelectedObjectType() != null &&
                        fragment.viewModel.getSelectedObjectType() != 0
                    ) {
                        for (cat in fragment.categories) {
                            if (cat.getCatId() == fragment.viewModel.getSelectedObjectType()) {
                                fragment.viewModel.isSending = false
                                fragment.selectCategory(cat)
                                fragment.viewModel.setSelectedObjectType(null)
                            }
                        }
                    }
                }
            }

            8 -> {
                val dialog = value as ProblemMessageDialog?
                if (dialog != null) {
                    // Resetting the address value to null keeps LiveData from handing the same
                    // dialog to a later observer, and this branch ignores null values.
                    DefinitionRegistry.showMessageDialog(fragment, dialog)
                    fragment.viewModel.getAddressLiveData().postValue(null)
                }
            }

            else -> {
                // Any index outside 0 to 8 expects a search result and selects its main category,
                // built as a new CategoryObject from the main id and name.
                val category = value as CategorySearchObject
                fragment.viewModel.isSending = true
                fragment.selectCategory(CategoryObject(
                    category.getMainCatId(),
                    category.getMainCatName()
                ))
            }
        }
    }
}
