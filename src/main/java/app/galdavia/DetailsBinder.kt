/*
 * Maps an inflated view to its company-details binding, the same way AddCompanyBinder does.
 */
package app.galdavia

import android.view.View
import app.binding.FragmentGaldaviaCompanyDetailsBinding

object DetailsBinder : (View) -> FragmentGaldaviaCompanyDetailsBinding {

    override fun invoke(view: View): FragmentGaldaviaCompanyDetailsBinding {
        return FragmentGaldaviaCompanyDetailsBinding.bind(view)
    }
}
