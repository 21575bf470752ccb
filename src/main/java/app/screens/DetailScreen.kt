/*
 * Maps a data object and a type code to either a fragment or an activity Intent, plus the fragment
 * tag for it. Types 0, 1, 2, 4, 5 and 7 give fragments whose arguments carry data cast to the
 * class that code expects. Types 3 and 6 give intents, and any other code falls back to AppScreen
 * for that method. The two secondary constructors fix the type at 2 for an ApprovedCompany and at
 * 4 for a GaldaviaUser.
 */
package app.screens

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.weltevik.managetogether.core.models.ApprovedCompany
import com.weltevik.managetogether.core.models.DeepLinkObject
import com.weltevik.managetogether.core.models.GaldaviaUser
import com.weltevik.managetogether.core.models.QuestionData
import com.weltevik.managetogether.core.models.QuestionWrapper
import com.weltevik.managetogether.core.models.SuggestedCompany
import com.weltevik.managetogether.core.models.VoteCard
import com.weltevik.managetogether.presentation.galdavia.menu.BelvaTixActivity
import com.weltevik.managetogether.presentation.vote_question.VoteQuestionActivity
import app.models.DigitalAccountFragment
import app.liveaddress.GaldaviaMapFragment as GaldaviaLiveAddressMapFragment
import app.galdavia.AddCompanyFragment
import app.galdavia.GaldaviaCompanyDetailsFragment
import app.screens.AppScreen
import app.vote.VoteDetailsFragment
import app.vote.ui.VoteQuestionFragment

class DetailScreen(
    @JvmField val data: Any?,
    @JvmField val type: Int,
) : AppScreen(4) {

    constructor(company: ApprovedCompany) : this(company, 2)

    constructor(user: GaldaviaUser): this(user, 4)

    /**
     * Data must match the type code: the casts for 1, 2, 4, 5 and 7 are non-null, so a null or
     * differently typed value throws when the fragment is built; type 0 accepts a null deep link.
     */
    override fun createFragment(): Fragment? = when (type) {
        0 -> DigitalAccountFragment().apply {
            arguments = Bundle().apply {
                putBoolean("arg_from_intro", false)
                putSerializable("deepLink", data as DeepLinkObject?)
            }
        }

        1 -> AddCompanyFragment().apply {
            arguments = Bundle().apply {
                putSerializable("company_data", data as SuggestedCompany)
            }
        }

        2 -> GaldaviaCompanyDetailsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("company_data", data as ApprovedCompany)
            }
        }

        4 -> GaldaviaLiveAddressMapFragment().apply {
            arguments = Bundle().apply {
                putSerializable("user_galdavia", data as GaldaviaUser)
            }
        }

        5 -> VoteDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("vote_card_arg", data as VoteCard)
            }
        }

        7 -> VoteQuestionFragment().apply {
            arguments = Bundle().apply {
                putParcelable("arg_question", data as QuestionWrapper)
            }
        }

        else -> super.createFragment()

    }

    /**
     * Only 3 and 6 return an Intent; for these two codes, createFragment falls through to
     * AppScreen.
     */
    override fun createIntent(activity: FragmentActivity): Intent? = when (type) {

        3 -> Intent(activity, BelvaTixActivity::class.java).apply {
            // The screen index in data; none (the reasons screen's menu button) opens the menu itself.
            putExtra("init_screen", this@DetailScreen.data as Int? ?: 0)
        }

        6 -> Intent(activity, VoteQuestionActivity::class.java).apply {
            // A null QuestionData is passed through as a null extra.
            putExtra("arg_question_data", this@DetailScreen.data as QuestionData?)
        }

        else -> super.createIntent(activity)
    }

    /**
     * Types 3 and 6, which open activities, have no tag of their own and take AppScreen's.
     */
    override fun getFragmentTag(): String = when (type) {
        0 -> "DigitalAccountFragment"
        1 -> "GaldaviaAddCompanyFragment"
        2 -> "GaldaviaCompanyDetailFragment"
        4 -> "GaldaviaLiveAddressMapFragment"
        5 -> "VoteDetailFragment"
        7 -> "VoteQuestionFragment"
        else -> super.getFragmentTag()
    }


}
