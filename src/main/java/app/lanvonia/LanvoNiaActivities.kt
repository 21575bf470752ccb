package app.lanvonia

/** The filter screen the eco actions map opens for its filters ("selected_data" comes back). */
typealias EcoActionFormActivity = com.weltevik.managetogether.presentation.filter.FiltersActivity

/** The user's screen the eco actions map's scan button opens: a plain host without content of its own. */
class UserActivity : androidx.appcompat.app.AppCompatActivity()
