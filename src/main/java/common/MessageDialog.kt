package common

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ui.MapIconFactory

/** The app's message dialog; [listener] gets the name of the callback that closed it. */
fun showMessageDialog(
    activity: FragmentActivity,
    fm: FragmentManager,
    title: String?,
    message: String?,
    listener: (String) -> Unit
) = MapIconFactory.showAppDialog(activity, fm, title = title, message = message, onCloseDialog = listener)
