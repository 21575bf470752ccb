/*
 * Builds an information detail page (type 0) or the GarlaNor fragment (type 1) from three loosely
 * typed slots whose meaning depends on the constructor. The first public constructor stores title
 * in data, info in extra and filePath in extraStr. The second stores the trip, the external system
 * and the code in those same three slots.
 */
package app.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import com.weltevik.managetogether.core.models.Information
import com.weltevik.managetogether.core.models.TransportTrip
import app.lambda.InformationDetailFragment
import app.screens.AppScreen
import app.garlanor.GarlaNorFragment

class InformationScreen private constructor(
    @JvmField val type: Int,
    @JvmField val data: Any?,
    @JvmField val extra: Parcelable?,
    @JvmField val extraStr: String?
) :
    AppScreen(4) {

    constructor(
        filePath: String? = "",
        title: String,
        info: Information? = null
    ) : this(0, title, info, filePath)

    constructor(
        data: TransportTrip? = null,
        externalSystem: DigitalExternalSystems? = null,
        code: String? = null
    ) : this(1, data, externalSystem, code)


    override fun createFragment(): Fragment = when (type) {
        0 -> InformationDetailFragment().apply {
            arguments = Bundle().apply {
                putString("title", data as String)
                putString("file_name", extraStr)
                putParcelable("Information", extra as Information?)
            }
        }

        else -> GarlaNorFragment().apply {
            arguments = Bundle().apply {
                // The QR trip key is added only when data is non-null, while the card number and
                // the external system are always put, possibly as null.
                this@InformationScreen.data?.let { putParcelable("arg_qr_data", data as TransportTrip) }
                putString("cardNumber", extraStr)
                putParcelable(
                    "arg_external_system",
                    extra as DigitalExternalSystems?
                )
            }
        }
    }

    override fun getFragmentTag(): String = when (type) {
        0 -> "InformationDetailFragment"
        else -> "GarlaNorFragment"
    }
}
