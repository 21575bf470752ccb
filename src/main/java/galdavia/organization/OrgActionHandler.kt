package galdavia.organization

import android.view.View
import com.weltevik.managetogether.core.models.GaldaviaQr
import app.screens.OrgScreenFactory

// kind 0: a QR item was clicked, otherwise: the back button was clicked
class OrgActionHandler(private val fragment: GaldaviaOrganizationListFragment, private val kind: Int) : (Any?) -> Unit {
    /** A pass row was tapped: the row's pass (kind 0) opens. */
    fun onPassQrClick(item: GaldaviaQr?, position: Int) = invoke(item)

    override fun invoke(o: Any?) {
        // kind 0 expects a GaldaviaQr; any other kind expects the clicked View, which is cast only
        // to check the type.
        when (kind) {
            0 -> {
                val qr = o as GaldaviaQr
                // The screen is opened through the view model's router, while back uses the
                // fragment's router.
                fragment.viewModel.router.navigateTo(OrgScreenFactory(qr.org_uuid, qr.hash, 1))
            }
            else -> {
                o as View
                fragment.viewModel.router.exit()
            }
        }
    }
}
