/*
 * Click action for approved-company rows: kind 0 sends the company at the stored position, plus
 * that position, to onSelect, and any other kind sends the company to onInfoClick.
 */
package app.ui.company

import android.view.View

class CompanyItemClickHandler(
    val owner: ApprovedCompanyAdapter,
    val position: Int,
    val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val adapter = owner
                adapter.onSelect?.invoke(adapter.companies[position], position)
            }
            else -> {
                val adapter = owner
                adapter.onInfoClick?.invoke(adapter.companies[position])
            }
        }
    }
}
