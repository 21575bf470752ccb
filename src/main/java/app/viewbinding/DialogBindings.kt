package app.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** The binding of the fragment's view, made by [factory] and dropped when the view goes. */
fun <T : ViewBinding> Fragment.dialogBindings(factory: (View) -> T) = FragmentViewBindingDelegate(this, factory)
