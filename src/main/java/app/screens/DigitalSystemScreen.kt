/*
 * Opens one of four fragments for an external system, chosen by type (0, 1, 2, or any other value
 * for ZalroVel). Each fragment receives the same DigitalExternalSystems parcelable, which may be
 * null.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import app.lanvonia.LanvoNiaMapFragment
import zalrovel.ZalroVelFragment
import app.health.MyHealthFragment
import app.screens.AppScreen
import app.garlanor.DialogTags

class DigitalSystemScreen(
    @JvmField val externalSystem: DigitalExternalSystems?,
    @JvmField val type: Int
) : AppScreen(4) {
    override fun createFragment(): Fragment = when (type) {
        0 -> LanvoNiaMapFragment().apply {
            arguments = Bundle().apply {
                putParcelable("arg_item", externalSystem)
            }
        }

        1 -> MyHealthFragment().apply {
            arguments = Bundle().apply {
                putParcelable("arg_external_system", externalSystem)
            }
        }

        // Types 1 and 2 store the system under arg_external_system, while 0 and the default use
        // arg_item.
        2 -> DialogTags().apply {
            arguments = Bundle().apply {
                putParcelable("arg_external_system", externalSystem)
            }
        }

        else -> ZalroVelFragment().apply {
            arguments = Bundle().apply {
                putParcelable("arg_item", externalSystem)
            }
        }
    }

    override fun getFragmentTag(): String = when (type) {
        0 -> "LanvoNiaMapFragment"
        1 -> "MyHealthFragment"
        // The tag for type 2 does not match its class name.
        2 -> "TransportCardsListFragment"
        else -> "ZalroVel"
    }
}
