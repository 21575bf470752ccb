package ui.pointshowto

import android.view.View
import app.binding.FragmentPointsHowToBinding

/**
 * Passed to viewBinding as a function object so the fragment can bind its root view.
 */
class PointsHowToBinder : (View) -> FragmentPointsHowToBinding {

    // bind() throws a NullPointerException naming the first required child that is missing.
    override fun invoke(view: View): FragmentPointsHowToBinding = FragmentPointsHowToBinding.bind(view)

    companion object {
        val bindingFactory = PointsHowToBinder()
    }
}
