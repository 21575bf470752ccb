package app.ui3

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.weltevik.managetogether.R

/**
 * The entry animation the bottom sheets start on their content view when it is created.
 */
fun Fragment.createAnimation(): Animation =
    AnimationUtils.loadAnimation(requireContext(), R.anim.anim_fade_in)
