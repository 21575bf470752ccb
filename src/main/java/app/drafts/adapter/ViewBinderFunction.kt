/*
 * Binds an inflated view to the message list binding; the shared instance serves as the fragment's
 * binding factory.
 */
package app.drafts.adapter

import android.view.View
import com.weltevik.managetogether.databinding.FragmentMessageListBinding

class ViewBinderFunction : Function1<View, FragmentMessageListBinding> {
    override fun invoke(p1: View) = FragmentMessageListBinding.bind(p1)

    companion object {
        val bindFactory = ViewBinderFunction()
    }
}
