package app.calendar.dialog

/** A combiner of two request results into one (Rx zip): the profile and its stats into a ProfileInfo. */
typealias ProfileCombiner = (Any?, Any?) -> Any?
