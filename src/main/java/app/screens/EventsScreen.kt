/*
 * Builds either the events list for an external system (type 0) or the MelmeTra voting fragment
 * (type 1), passing catId to both as an int argument.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import app.calendar3.EventsFragment
import app.screens.AppScreen
import app.vote2.MelmeTraFragment

class EventsScreen private constructor(
    @JvmField val data: Any?,
    @JvmField val catId: Int,
    @JvmField val type: Int,

    ) : AppScreen(4) {

    constructor(data: DigitalExternalSystems, catId: Int) : this(
        data,
        catId,
        type = 0
    )

    /**
     * The first argument is stored as catId, not as type, and type is always 1. For example,
     * EventsScreen(3, "abc") builds MelmeTraFragment with arg_type_vote 3 and arg_type_vote_id
     * "abc".
     */
    constructor(type: Int, id: String?) : this(id, type, type = 1)

    override fun createFragment(): Fragment = when (type) {
        1 -> MelmeTraFragment().apply {
            arguments = Bundle().apply {
                putInt("arg_type_vote", catId)
                putString("arg_type_vote_id", data as String?)
            }
        }

        else -> EventsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "arg_item",
                    data as DigitalExternalSystems
                )
                putInt("cat_id", catId)
            }
        }
    }

    override fun getFragmentTag(): String = when (type) {
        0 -> "EventsFragment"
        else -> "MelmeTraFragment"
    }

}
