package app.ui3

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.MapIconFactory
import app.viewbinding.FragmentViewBindingDelegate
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor

/**
 * Fragment helpers the screens share: the view binding delegate, resources, and the app's message
 * dialogs (MapIconFactory.showAppDialog, shown over the fragment's child fragment manager).
 */
object DialogHelper2 {

    @JvmStatic
    fun <T : ViewBinding> viewBinding(fragment: Fragment, viewBindingFactory: (View) -> T) =
        FragmentViewBindingDelegate(fragment, viewBindingFactory)

    @JvmStatic
    fun <T : ViewBinding> bindingDelegate(fragment: Fragment, viewBindingFactory: (View) -> T) =
        viewBinding(fragment, viewBindingFactory)

    @JvmStatic
    fun getDrawable(fragment: Fragment, @DrawableRes drawableRes: Int): Drawable? =
        ContextCompat.getDrawable(fragment.requireContext(), drawableRes)

    @JvmStatic
    fun getDrawableCompat(fragment: Fragment, @DrawableRes drawableRes: Int): Drawable? =
        getDrawable(fragment, drawableRes)

    @JvmStatic
    fun getColor(fragment: Fragment, @ColorRes colorRes: Int): Int =
        ContextCompat.getColor(fragment.requireContext(), colorRes)

    /**
     * A message with a title and one button ([button], or "cancel"); [callback] hears how the
     * dialog closed.
     */
    @JvmStatic
    @JvmOverloads
    fun showInfoDialog(
        fragment: Fragment,
        title: String?,
        text: String?,
        button: String? = null,
        callback: ((String?) -> Unit)? = null
    ) {
        MapIconFactory.showAppDialog(
            fragment.requireActivity(),
            fragment.childFragmentManager,
            title = title,
            message = text,
            cancelButton = DialogButton(
                button ?: fragment.getString(R.string.cancel),
                DialogButtonColor.TRANSPARENT_BLUE
            ),
            onCloseDialog = { callback?.invoke(it) }
        )
    }

    @JvmStatic
    fun showMessage(fragment: Fragment, title: String?, text: String?) =
        showInfoDialog(fragment, title, text)

    @JvmStatic
    fun showWarning(fragment: Fragment, title: String?, text: String?) =
        showInfoDialog(fragment, title, text)
}

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    DialogHelper2.viewBinding(this, viewBindingFactory)
