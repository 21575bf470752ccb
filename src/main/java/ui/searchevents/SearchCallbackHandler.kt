/*
 * Bundles several callbacks as one function reference, where the action code picks which branch
 * casts the bound receiver and handles the argument. Event taps open a detail dialog. Category and
 * theme picks hide the keyboard, then either close the sheet and pass the choice on or open a
 * dialog first. Settings changes become requests with their own result handler, and filter taps
 * mark one item selected and store its value.
 */
package ui.searchevents

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.dialog2.AppDialogFragment
import app.cabinet.CabinetSettingsFragment
import app.cabinet.ProfileSettingsHandler
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.CategorySearchObject
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.SettingsUserData
import com.weltevik.managetogether.core.models.Theme
import app.ui.MapIconFactory
import app.filter.ui2.FilterFragment
import app.filter.ui2.FilterBottomSheet2 as FilterItemsFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import presentation.ViewModelLambda
import settings.UserSettingsRequest
import app.calendar.dialog.EventDetailFragment
import app.search2.SearchThemeBottomSheet
import themes.ThemeSheetListener

class SearchCallbackHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    private val action: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, 0), (Any?) -> Any? {

    override fun invoke(obj: Any?) {
        when (action) {
            // obj must be an Int event id, and it reaches the detail dialog as a string, so 42
            // becomes "42".
            0 -> {
                val id = obj as Int
                val fragment = receiver as SearchEventsDialogFragment
                val detail = EventDetailFragment.newInstance(id.toString())
                detail.show(fragment.childFragmentManager, "AppDialogFragment")
            }

            1 -> {
                val selectedItem = obj as CategorySearchObject
                val sheet = receiver as SearchThemeBottomSheet
                val context = sheet.requireContext()
                val view = sheet.requireView()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden while the sheet's view and its window token are still
                // there, before the sheet is dismissed.
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                // The sheet is dismissed before categoryCallback runs, and a null callback just
                // closes the sheet.
                sheet.dismiss()
                sheet.categoryCallback?.invoke(selectedItem)
            }

            2 -> {
                val selectedItem = obj as Theme
                val sheet = receiver as SearchThemeBottomSheet
                val context = sheet.requireContext()
                val view = sheet.requireView()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                val needEsia = selectedItem.isNeedEsiaData
                // The stored flag defaults to false, so a theme that needs this data opens the
                // dialog unless the flag was saved as true. For example, isNeedEsiaData true with
                // no flag stored gives the dialog, while isNeedEsiaData false always passes the
                // theme straight on.
                val isNeedDialog =
                    needEsia && !sheet.viewModel.localData.preferences.getBoolean("userLoginEsiaTrusted", false)
                if (isNeedDialog) {
                    val title = sheet.getString(R.string.isp_title_esia_needed)
                    val buttonLabel = sheet.getString(R.string.isp_btn_go_esia)

                    MapIconFactory.showDialogWithButtons(
                        sheet.requireActivity(),
                        sheet.childFragmentManager,
                        title,
                        null,
                        buttonLabel,
                        ViewModelLambda(2),
                        ThemeSheetListener(sheet, 6)
                    )
                } else {
                    // As with categories, the sheet closes before themeCallback receives the
                    // theme.
                    sheet.dismiss()
                    sheet.themeCallback?.invoke(selectedItem)
                }
            }

            3 -> {
                val selectedItem = obj as Theme
                val sheet = receiver as SearchThemeBottomSheet
                val context = sheet.requireContext()
                val view = sheet.requireView()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                // Photo adding is offered only when themeOptionalPhoto is exactly 0, so a value of
                // 1 or any other number turns it off.
                val isCanSelectPhoto = selectedItem.themeOptionalPhoto == 0
                val needEsia = selectedItem.isNeedEsiaData
                val name = selectedItem.themeName
                // A theme without a description falls back to a fixed placeholder text.
                val description = selectedItem.themeDescription ?: sheet.getString(R.string.isp_err_undefined)
                val closeButtonText = sheet.getString(R.string.app_understand_message)
                val spec = AppDialogSpec(
                    title = name,
                    description = description,
                    closeButton = DialogButton(closeButtonText, DialogButtonColor.BLUE_CANCEL),
                    canAddPhoto = isCanSelectPhoto,
                    isNeedEsia = needEsia
                )
                // This dialog only shows information about the theme, so unlike action 2 the sheet
                // stays open and no theme callback runs.
                val dialog = AppDialogFragment.createDialog(null, spec, false)
                dialog.onErrorCallback = ViewModelLambda(1)
                dialog.show(sheet.childFragmentManager, AppDialogFragment::class.simpleName)
            }

            4 -> {
                val data = obj as SettingsUserData
                val fragment = receiver as CabinetSettingsFragment
                val cabinetViewModel = fragment.cabinetViewModel

                // Actions 4 and 5 send the same setting type and value, and they differ only in
                // the result handler code (5 or 6) and the last request argument (2 or 1).
                cabinetViewModel.runIfConnected(
                    cabinetViewModel.context,
                    UserSettingsRequest(
                        cabinetViewModel,
                        data.getTypeId(),
                        data.getUserVal(),
                        ProfileSettingsHandler(fragment, 5),
                        2
                    )
                )
            }

            5 -> {
                val data = obj as SettingsUserData
                val fragment = receiver as CabinetSettingsFragment
                val cabinetViewModel = fragment.cabinetViewModel

                cabinetViewModel.runIfConnected(
                    cabinetViewModel.context,
                    UserSettingsRequest(
                        cabinetViewModel,
                        data.getTypeId(),
                        data.getUserVal(),
                        ProfileSettingsHandler(fragment, 6),
                        1
                    )
                )
            }

            6 -> {
                val itemTemp = obj as FilterItem
                val fragment = receiver as FilterFragment
                // Every item is marked selected only if it equals the tapped one, so the previous
                // choice is cleared in the same pass.
                fragment.firstFilter?.items?.forEach { element1 ->
                    element1.isSelected = element1 == itemTemp
                }
                // All rows are redrawn because any of them may have changed its selection flag.
                fragment.firstAdapter.notifyDataSetChanged()
                // The value is stored under the filter's key only when both are non-null.
                // Otherwise the selection shown on screen changes while the stored value for that
                // key stays as before.
                if (fragment.firstFilter?.key != null && itemTemp.value != null) {
                    fragment.filterViewModel.filterParams.selectedValues[fragment.firstFilter?.key!!] = itemTemp.value
                }
                // onFiltersChanged runs after selectedValues is written, so it sees the new value,
                // and refreshState follows it.
                fragment.onFiltersChanged()
                fragment.refreshState()
            }

            7 -> {
                val itemTemp = obj as FilterItem
                val fragment = receiver as FilterFragment
                // Action 7 works on the third filter and action 8 on the second, so the codes do
                // not follow the filter order.
                fragment.thirdFilter?.items?.forEach { element1 ->
                    element1.isSelected = element1 == itemTemp
                }
                fragment.thirdAdapter.notifyDataSetChanged()
                if (fragment.thirdFilter?.key != null && itemTemp.value != null) {
                    fragment.filterViewModel.filterParams.selectedValues[fragment.thirdFilter?.key!!] = itemTemp.value
                }
                fragment.onFiltersChanged()
                fragment.refreshState()
            }

            8 -> {
                val itemTemp = obj as FilterItem
                val fragment = receiver as FilterFragment
                fragment.secondFilter?.items?.forEach { element1 ->
                    element1.isSelected = element1 == itemTemp
                }
                fragment.secondAdapter.notifyDataSetChanged()
                if (fragment.secondFilter?.key != null && itemTemp.value != null) {
                    fragment.filterViewModel.filterParams.selectedValues[fragment.secondFilter?.key!!] = itemTemp.value
                }
                fragment.onFiltersChanged()
                fragment.refreshState()
            }

            else -> {
                // This branch only updates selection flags and the adapter, and nothing is written
                // to the filter parameters. Every element of the sheet's list is cast to
                // FilterItem.
                val itemTemp = obj as FilterItem
                val fragment = receiver as FilterItemsFragment
                for (f in fragment.items) {
                    val e = f as FilterItem
                    e.isSelected = e == itemTemp
                }
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
