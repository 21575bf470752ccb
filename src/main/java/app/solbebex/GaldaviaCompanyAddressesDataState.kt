package app.solbebex

/**
 * Holds the list of company addresses.
 */
data class GaldaviaCompanyAddressesDataState(
    val data: List<CompanyAddress>
) : HashSetTypeToken()
