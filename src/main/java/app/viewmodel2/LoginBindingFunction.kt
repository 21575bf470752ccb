/*
 * Binds an inflated log-in layout root to its generated ActivityLogInBinding.
 */
package app.viewmodel2

import android.view.View
import com.weltevik.managetogether.databinding.ActivityLogInBinding

object LoginBindingFunction : (View) -> ActivityLogInBinding {
    override fun invoke(view: View): ActivityLogInBinding = ActivityLogInBinding.bind(view)
}
