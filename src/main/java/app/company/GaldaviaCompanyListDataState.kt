package app.company

import com.weltevik.managetogether.core.models.SuggestedCompany

/**
 * Company list payload: the companies the search found.
 */
data class GaldaviaCompanyListDataState(val data: List<SuggestedCompany>) : GaldaviaState() {
    override fun toString(): String {
        return "GaldaviaCompanyListDataState(data=$data)"
    }
}
