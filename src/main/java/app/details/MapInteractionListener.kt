package app.details

/** A map interaction callback (DelegatingCallback kind 6 hands its value to it). */
typealias MapInteractionListener = (Any?) -> Unit
