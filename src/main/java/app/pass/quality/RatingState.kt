package app.pass.quality

import app.ui.ConfigHolder

/**
 * The state the rating sheet (RateBottomSheetFragment) observes; it carries nothing of its own.
 */
open class RatingState : ConfigHolder()
