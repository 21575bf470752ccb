package ralteno

import ui.travelcard.TravelCardAdapter

/** The abonements the adapter shows. */
val TravelCardAdapter.items get() = cards
