/*
 * Extension properties give the organization detail binding's views short names. They also expose
 * the user data's auto_approve field as isAutoApprove and add a two-flag visibility helper to
 * every View. Each name only forwards to the binding's field when read, so it always reflects the
 * binding's current views.
 */
package app.pass.dialog

import app.binding.FragmentGaldaviaOrganizationDetailBinding
import com.weltevik.managetogether.core.models.GaldaviaUserData

// The short names PassDataObserver reads, in the order of the binding's constructor (a = rootView).
val FragmentGaldaviaOrganizationDetailBinding.b get() = declineButton
val FragmentGaldaviaOrganizationDetailBinding.d get() = resetButton
val FragmentGaldaviaOrganizationDetailBinding.e get() = periodFromCheck
val FragmentGaldaviaOrganizationDetailBinding.f get() = periodToCheck
val FragmentGaldaviaOrganizationDetailBinding.g get() = autoApproveCheck
val FragmentGaldaviaOrganizationDetailBinding.h get() = modeCheck
val FragmentGaldaviaOrganizationDetailBinding.i get() = flow
val FragmentGaldaviaOrganizationDetailBinding.j get() = companiesList
val FragmentGaldaviaOrganizationDetailBinding.k get() = captionText
val FragmentGaldaviaOrganizationDetailBinding.l get() = dateFrom
val FragmentGaldaviaOrganizationDetailBinding.m get() = dateTo
val FragmentGaldaviaOrganizationDetailBinding.n get() = hintText
val FragmentGaldaviaOrganizationDetailBinding.o get() = infoText
val FragmentGaldaviaOrganizationDetailBinding.q get() = labelText
val FragmentGaldaviaOrganizationDetailBinding.r get() = noteText
val FragmentGaldaviaOrganizationDetailBinding.s get() = summaryText

/**
 * Reads auto_approve as it stands, with no conversion.
 */
val GaldaviaUserData.isAutoApprove: Boolean get() = auto_approve

/** Shows the view, or hides it: INVISIBLE (keeping its space) when [invisible], else GONE. */
fun android.view.View.setVisible(visible: Boolean, invisible: Boolean) {
    // The visible flag is checked first, so (true, anything) gives VISIBLE, (false, true) gives
    // INVISIBLE and (false, false) gives GONE.
    visibility = if (visible) android.view.View.VISIBLE else if (invisible) android.view.View.INVISIBLE else android.view.View.GONE
}
