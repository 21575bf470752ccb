package ralteno

/** The fare counters' buttons (kinds 0-3: first count down/up, second count down/up). */
typealias PayTravelClickListener = CounterClickListener

/** The pay dialog's actions (kind 0 pays the fare, any other kind closes the dialog). */
typealias PayTravelClickAction = PayClickHandler
