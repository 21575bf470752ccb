package themes

import app.search2.SearchThemeBottomSheet
import screens.RouterScreen

/**
 * A button of the theme sheet's dialogs (SearchCallbackHandler 2): kind 6, the "go to ESIA" button,
 * opens the ESIA login.
 */
class ThemeSheetListener(private val sheet: SearchThemeBottomSheet, private val kind: Int) : (String) -> Unit {
    override fun invoke(p1: String) {
        if (kind == 6) {
            sheet.viewModel.router.navigate(RouterScreen(true))
        }
    }
}
