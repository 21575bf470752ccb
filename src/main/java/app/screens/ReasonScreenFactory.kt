/*
 * Passes one ReasonsResponse to either the personal-need fragment or the company-select fragment
 * depending on kind, and reports a tag for the same choice. Kind 0 picks the personal branch;
 * every other value, including negative ones, picks the company branch.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.companyselect.CompanySelectFragment
import app.ui.personalneed.PersonalNeedFragment
import com.weltevik.managetogether.core.models.ReasonsResponse
import app.screens.AppScreen

/**
 * Фабрика экранов «основание заявки пропуска».
 *
 * [kind]: 0 — [PersonalNeedFragment] (индивидуальная потребность),
 * иначе — [CompanySelectFragment] (рабочая необходимость).
 */
class ReasonScreenFactory(
    @JvmField val reasons : ReasonsResponse,
    @JvmField val kind    : Int,
) : AppScreen() {

    override fun createFragment(): Fragment = when (kind) {
        0 -> {
            val fragment = PersonalNeedFragment()
            val bundle = Bundle()
            // The whole response is stored serialized, so ReasonsResponse has to be Serializable.
            // The two branches differ only in the key: personal_reason here and work_need below.
            bundle.putSerializable("personal_reason", reasons)
            fragment.arguments = bundle
            fragment
        }
        else -> {
            val fragment = CompanySelectFragment()
            val bundle = Bundle()
            bundle.putSerializable("work_need", reasons)
            fragment.arguments = bundle
            fragment
        }
    }

    override fun getFragmentTag(): String = when (kind) {
        0 -> "GaldaviaReasonPersonalNeedFragment"
        else -> "GaldaviaReasonSelectCompanyFragment"
    }
}
