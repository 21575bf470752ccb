/*
 * Binds an already inflated view to its generated binding class; the list fragment passes this to
 * viewBinding.
 */
package galdavia.organization

import android.view.View
import com.weltevik.managetogether.databinding.FragmentGaldaviaOrganizationListBinding

internal object OrgListBindingFactory : (View) -> FragmentGaldaviaOrganizationListBinding {

    override fun invoke(view: View): FragmentGaldaviaOrganizationListBinding {
        return FragmentGaldaviaOrganizationListBinding.bind(view)
    }
}
