package app.avatar2

import app.ui.ConfigHolder

/**
 * The avatar sheet's states (AvatarBottomSheetFragment): a loading flag toggles content and progress.
 */
open class ViewStateFlag : ConfigHolder()

/** A request is running (loading = true) or has ended. */
data class ViewStateFlagTrue(val loading: Boolean) : ViewStateFlag()
