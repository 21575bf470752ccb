package app.details

import android.os.Bundle
import app.map.SearchDialogFragment

/** Makes the address search over a map's visible region (SearchDialogFragment). */
class DetailsTag {
    companion object {
        /** The search within [visibleRegion] (the region as JSON), [hint] shown in its field. */
        @JvmStatic
        fun newInstance(visibleRegion: String, hint: String): SearchDialogFragment =
            SearchDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("visibleRegion", visibleRegion)
                    putString("hint", hint)
                }
            }
    }
}
