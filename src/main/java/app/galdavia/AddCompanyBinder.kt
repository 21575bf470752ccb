/*
 * Maps an inflated view to its add-company binding; AddCompanyFragment passes it to viewBinding.
 */
package app.galdavia

import android.view.View
import app.binding.FragmentGaldaviaAddCompanyBinding

object AddCompanyBinder : (View) -> FragmentGaldaviaAddCompanyBinding {

    override fun invoke(view: View): FragmentGaldaviaAddCompanyBinding {
        return FragmentGaldaviaAddCompanyBinding.bind(view)
    }
}
