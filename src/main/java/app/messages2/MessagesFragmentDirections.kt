/*
 * Builds the navigation step from the messages screen to the filter screen, carrying the selected
 * filters. The action class is private, so callers reach it only through the companion factory.
 */
package app.messages2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.SelectedFilters

/** The messages screen's navigation actions (what Safe Args writes from the navigation graph). */
class MessagesFragmentDirections private constructor() {
    private class ActionMessagesFragmentToFilterFragment(val selectedFilters: SelectedFilters) : NavDirections {
        override val actionId: Int = R.id.action_messagesFragment_to_filterFragment
        /**
         * Each read makes a new Bundle with the filters serialized under "selected_filters", the
         * key the receiving screen must read.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("selected_filters", selectedFilters) }
    }

    companion object {
        fun actionMessagesFragmentToFilterFragment(selectedFilters: SelectedFilters): NavDirections =
            ActionMessagesFragmentToFilterFragment(selectedFilters)
    }
}
