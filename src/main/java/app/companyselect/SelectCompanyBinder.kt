/*
 * Exposes the generated binding's bind as a function value from a root View to its binding.
 */
package app.companyselect

import android.view.View
import com.weltevik.managetogether.databinding.FragmentGaldaviaReasonSelectCompanyBinding

val SelectCompanyBinder: (View) -> FragmentGaldaviaReasonSelectCompanyBinding =
    FragmentGaldaviaReasonSelectCompanyBinding::bind
