/*
 * Screen state carrying a list of CompanyAddress, as a HashSetTypeToken subtype.
 */
package app.solbebex

import com.weltevik.managetogether.core.models.CompanyAddress

data class GaldaviaCompanyAddressesDataState(
    val data: List<CompanyAddress>
) : HashSetTypeToken()
