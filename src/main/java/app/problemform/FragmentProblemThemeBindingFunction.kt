/*
 * Wraps FragmentProblemThemeBinding.bind as a function value so the fragment's viewBinding
 * delegate can bind its view.
 */
package app.problemform

import android.view.View
import databinding.FragmentProblemThemeBinding

object FragmentProblemThemeBindingFunction : ((View) -> FragmentProblemThemeBinding) {
    override fun invoke(p1: View): FragmentProblemThemeBinding = FragmentProblemThemeBinding.bind(p1)
}
