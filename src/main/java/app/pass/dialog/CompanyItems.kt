package app.pass.dialog

import app.ui.company.CompanySelectionAdapter
import app.ui.company.CompanySelectionItem
import com.weltevik.managetogether.core.models.Company

/** Shows [companies], none of them selected yet, in place of what the list held. */
fun CompanySelectionAdapter.setItems(companies: List<Company>) {
    items.clear()
    companies.forEach { items.add(CompanySelectionItem(it, false)) }
    notifyDataSetChanged()
}
