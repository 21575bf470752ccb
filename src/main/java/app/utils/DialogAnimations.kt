package app.utils

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.weltevik.managetogether.R

/**
 * Slide-in from the bottom for the content of the map search dialog.
 */
fun Fragment.mapDialogEnterAnimation(): Animation =
    AnimationUtils.loadAnimation(requireContext(), R.anim.anim_from_bottom_in)

/**
 * Slide-in from the bottom with which a filter sheet's content opens.
 */
fun Fragment.openBottomExitAnimation(): Animation =
    AnimationUtils.loadAnimation(requireContext(), R.anim.anim_from_bottom_in)
