/*
 * Binds an already inflated message list view to its generated view binding for the fragment's
 * binding delegate.
 */
package messages

import android.view.View

import com.weltevik.managetogether.databinding.FragmentMessageListBinding

internal object MessageBindingFunction : (View) -> FragmentMessageListBinding {
    override fun invoke(p1: View): FragmentMessageListBinding {
        return FragmentMessageListBinding.bind(p1)
    }
}
