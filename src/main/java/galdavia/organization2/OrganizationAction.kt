/*
 * Click and dialog handlers for the organization list screen; each instance is a Function1 whose
 * branch is fixed by kind and acts on the owning OrganizationMainFragment. Kinds 0 and 1 open an
 * organization screen through the view model's router, kind 2 exits, and kind 3 shows a dialog.
 * Any other kind opens an external page and dismisses the dialog fragment it receives. Kind 3
 * wires itself to that last branch by passing a kind-4 instance as the dialog's final callback.
 */
package galdavia.organization2

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import app.screens.OrgScreenFactory
import app.ui.MapIconFactory
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.GaldaviaMyOrganization

class OrganizationAction(val fragment: OrganizationMainFragment,val kind:Int):Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(kind){
            0->{
                // Throws ClassCastException if the adapter passes anything but a
                // GaldaviaMyOrganization.
                val it = p1 as GaldaviaMyOrganization
                // only organizations with status 2 can be opened
                if (it.status_id == 2) {
                    // Any other status_id makes the row tap do nothing.
                    fragment.viewModel.router
                        .navigateTo(OrgScreenFactory(it.org_uuid, it.org_name, 0))
                }
            }
            1->{
                // Icon taps open the screen whatever the status_id, passing 2 as the third
                // argument where kind 0 passes 0.
                val it = p1 as GaldaviaMyOrganization
                fragment.viewModel.router
                    .navigateTo(OrgScreenFactory(it.org_uuid, it.org_name, 2))
            }
            2->{
                // The cast only checks the argument; a non-View throws before the router exits.
                p1 as View
                fragment.viewModel.router.exit()
            }
            3->{
                p1 as View

                // The first callback only dismisses the dialog through CommonCallback kind 0,
                // while the second runs this class's else branch.
                MapIconFactory.showDialogWithButtons(
                    fragment.requireActivity(),
                    fragment.childFragmentManager,
                    fragment.getString(R.string.galdavia_organization_add_certificate,),
                    null,
                    fragment.getString(R.string.galdavia_organization_add_certificate_ok),
                    { CommonCallback(0)(it) },
                    OrganizationAction(fragment,4)
                )
            }
            else->{
                val it = p1 as AppCompatDialogFragment
                // startActivity throws ActivityNotFoundException if no app handles the ACTION_VIEW
                // intent, and in that case the dismiss below is never reached.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/galdavia/organization/add")))
                it.dismiss()
            }
        }

    }
}
