package app.auth2

/** A screen whose choices are a string array of its resources. */
typealias ArrayHolderFragment = androidx.fragment.app.Fragment
