/*
 * Routes the settings fragment's callbacks through one function type: the index fixed at
 * construction picks the branch, and each branch casts p1 to the type it expects, throwing
 * ClassCastException on a mismatch. Branch 14 receives loaded ProfileSettings and fills the
 * screen. It wires new handlers 1 to 4 and 16 as list selection callbacks, and these write the
 * chosen position back into fragment fields. Branch 13 reads those fields into a save request.
 * Branches 5 and 6 open confirm dialogs whose buttons reload settings.
 */
package app.cabinet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ActivityField
import com.weltevik.managetogether.core.models.MessageData
import com.weltevik.managetogether.core.models.ProfileSettings
import dialogs.DialogHelper
import app.messages.ActionRequestTask
import ui.cabinet.CabinetSphereDialog

// One handler class for all callbacks of the settings screen; index selects the action.
class ProfileSettingsHandler(
    val fragment: CabinetSettingsFragment,
    val index: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (index) {
            0 -> {
                // ACTION_VIEW with an https URI lets the system pick a browser; startActivity
                // throws ActivityNotFoundException when no app can handle it.
                val href = "https://portal.example/profile"

                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(href))
                fragment.startActivity(intent)
            }

            // Branches 1 to 4 are the selection callbacks built in branch 14. p1 is the chosen
            // position and is stored plus one, so position 0 is saved as 1. Each branch writes a
            // different field: startMonth, endMonth, startYear, then selectedIndex.
            1 -> fragment.startMonth = (p1 as Int) + 1
            2 -> fragment.endMonth = p1 as Int + 1
            3 -> fragment.startYear = p1 as Int + 1
            4 -> fragment.selectedIndex = p1 as Int + 1
            5 -> {
                // p1 may be null; then, or when its title or text is null, R.string.exit and
                // R.string.exit_desc are shown instead. Branch 6 is the same but wires handlers 9
                // and 10.
                val data = p1 as MessageData?
                val title = data?.title ?: fragment.getString(R.string.exit)!!
                val message = data?.text ?: fragment.getString(R.string.exit_desc)!!

                DialogHelper.showDialog(
                    fragment,
                    title,
                    message,
                    positiveClickHandler = ProfileSettingsHandler(fragment, 7),
                    negativeClickHandler = ProfileSettingsHandler(fragment, 8),
                )
            }

            6 -> {
                val data = p1 as MessageData?
                val title = data?.title ?: fragment.getString(R.string.exit)!!
                val message = data?.text ?: fragment.getString(R.string.exit_desc)!!

                DialogHelper.showDialog(
                    fragment,
                    title,
                    message,
                    positiveClickHandler = ProfileSettingsHandler(fragment, 9),
                    negativeClickHandler = ProfileSettingsHandler(fragment, 10),
                )
            }

            // Positive button: p1 must be the dialog itself, dismissed before settings are
            // requested again; branch 9 is identical.
            7 -> {
                (p1 as AppCompatDialogFragment).dismiss()
                fragment.cabinetViewModel.getSettings()
            }

            // Negative button: settings are reloaded without a dismiss here; branch 10 is
            // identical.
            8 -> {
                fragment.cabinetViewModel.getSettings()
            }

            9 -> {
                (p1 as AppCompatDialogFragment).dismiss()
                fragment.cabinetViewModel.getSettings()
            }

            10 -> {
                fragment.cabinetViewModel.getSettings()
            }

            11 -> {
                // Either value is null until settings have loaded; each goes into the bundle only
                // when present, so the dialog finds the key absent instead of a default.
                val sphereList = fragment.profileSettings?.activityFields
                val sphereId = fragment.profileSettings?.userData?.sphereActivityId

                val fragment3 = CabinetSphereDialog()
                val bundle = Bundle()

                if (sphereList != null) {
                    bundle.putParcelableArrayList("arg_sphere_list", ArrayList(sphereList))
                }
                if (sphereId != null) {
                    bundle.putInt("arg_sphere_id", sphereId)
                }
                fragment3.arguments = bundle

                fragment3.show(fragment.childFragmentManager, "")
            }

            12 -> {
                fragment.dismiss()
            }

            13 -> {
                var sphere: Int? = null

                // The sphere ID is found by matching the displayed tvSphere text against each
                // field's sphere_activity. With no match or no settings, sphere stays null and is
                // sent as null.
                fragment.profileSettings?.activityFields?.firstOrNull {
                    it.sphere_activity == fragment.binding.tvSphere.text
                }.also {
                    sphere = it?.sphere_activity_id
                }

                // Arguments are positional, so this order alone decides which stored field reaches
                // each ActionRequestTask parameter.
                val request = ActionRequestTask(
                    sphere,
                    fragment.selectedIndex,
                    fragment.startMonth,
                    fragment.endYear,
                    fragment.endMonth,
                    fragment.startYear,
                    fragment.cabinetViewModel,
                    2
                )

                fragment.cabinetViewModel.runTask(fragment.cabinetViewModel.context, request)
            }

            14 -> {
                fragment.profileSettings = p1 as ProfileSettings
                fragment.binding.tvSphere.text = fragment.profileSettings?.userData?.sphereActivity

                // indexOfFirst gives -1 when no option has the stored visibility ID, and ?: -1
                // covers null settings or options. This stores the raw index; the callbacks store
                // position plus one.
                fragment.endYear =
                    fragment.profileSettings?.visibilityOptions?.indexOfFirst { it.visibilityId == fragment.profileSettings?.userSettings?.visibilityProfile }
                        ?: -1
                // With visibilityOptions null, no adapter is built and setAdapter receives null.
                val adapter12 = fragment.profileSettings?.visibilityOptions?.let {
                    YearSelectionAdapter(
                        fragment.requireContext(),
                        it,
                        ProfileSettingsHandler(fragment, 16)
                    )
                }
                fragment.binding.rvVisibilityProfile.setAdapter(adapter12)
                fragment.endYear?.let { adapter12?.setSelectedPosition(it) }

                fragment.startMonth =
                    fragment.profileSettings?.visibilityOptions?.indexOfFirst { it.visibilityId == fragment.profileSettings?.userSettings?.visibilityComments }
                        ?: -1
                val adapter13 = fragment.profileSettings?.visibilityOptions?.let {
                    YearSelectionAdapter(
                        fragment.requireContext(),
                        it,
                        ProfileSettingsHandler(fragment, 1)
                    )
                }
                fragment.binding.rvVisibilityComments.setAdapter(adapter13)
                adapter13?.setSelectedPosition(fragment.startMonth ?: 0)

                fragment.endMonth =
                    fragment.profileSettings?.visibilityOptions?.indexOfFirst { it.visibilityId == fragment.profileSettings?.userSettings?.visibilitySphereActivity }
                        ?: -1
                val adapter14 = fragment.profileSettings?.visibilityOptions?.let {
                    YearSelectionAdapter(
                        fragment.requireContext(),
                        it,
                        ProfileSettingsHandler(fragment, 2)
                    )
                }
                fragment.binding.rvVisibilitySphereActivity.setAdapter(adapter14)
                adapter14?.setSelectedPosition(fragment.endMonth ?: 0)

                fragment.startYear =
                    fragment.profileSettings?.visibilityOptions?.indexOfFirst { it.visibilityId == fragment.profileSettings?.userSettings?.visibilityStayAddr }
                        ?: -1
                val adapter15 = fragment.profileSettings?.visibilityOptions?.let {
                    YearSelectionAdapter(
                        fragment.requireContext(),
                        it,
                        ProfileSettingsHandler(fragment, 3)
                    )
                }
                fragment.binding.rvVisibilityStayAddr.setAdapter(adapter15)
                adapter15?.setSelectedPosition(fragment.startYear ?: 0)

                fragment.selectedIndex =
                    fragment.profileSettings?.visibilityOptions?.indexOfFirst { it.visibilityId == fragment.profileSettings?.userSettings?.visibilityAchievs }
                        ?: -1
                val adapter16 = fragment.profileSettings?.visibilityOptions?.let {
                    YearSelectionAdapter(
                        fragment.requireContext(),
                        it,
                        ProfileSettingsHandler(fragment, 4)
                    )
                }
                fragment.binding.rvVisibilityAchievs.adapter = adapter16
                adapter16?.setSelectedPosition(fragment.selectedIndex ?: 0)

                // The mailing and push lists reuse the fragment's own adapters; each load only
                // sets new items and a fresh LinearLayoutManager.
                fragment.binding.rvMailings.layoutManager = LinearLayoutManager(fragment.requireContext())
                fragment.binding.rvMailings.adapter = fragment.adapter
                fragment.adapter.setItems(fragment.profileSettings?.userMailings)

                fragment.binding.rvPushes.layoutManager = LinearLayoutManager(fragment.requireContext())
                fragment.binding.rvPushes.adapter = fragment.adapter2
                fragment.adapter2.setItems(fragment.profileSettings?.userPushSettings)
            }

            15 -> {
                // p1 is the ActivityField picked in the sphere dialog. The shown name is what
                // branch 13 later matches to find the ID, and the ID is also written into the held
                // settings.
                fragment.binding.tvSphere.setText((p1 as ActivityField).sphere_activity)

                fragment.profileSettings?.userData?.sphereActivityId = (p1 as ActivityField).sphere_activity_id
            }

            else -> {
                // Index 16, created in branch 14 for the profile visibility list, lands here, as
                // does any index not matched above.
                fragment.endYear = p1 as Int + 1
            }
        }
        return Unit
    }
}
