/*
 * Pairs a company location with the checkbox state the selection list toggles.
 */
package app.ui.company

import com.weltevik.managetogether.core.models.CompanyData

class CompanySelectionItem(
    val companyData: CompanyData,
    var selected: Boolean
)
