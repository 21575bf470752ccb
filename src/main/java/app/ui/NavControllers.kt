package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The app has no navigation graph: a screen's own sheets and dialogs are shown through its child
 * fragment manager, which is what this returns.
 */
fun Fragment.findNavController(): FragmentManager = childFragmentManager
