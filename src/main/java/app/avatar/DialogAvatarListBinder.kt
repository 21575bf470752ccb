/*
 * Builds a DialogAvatarListBinding from an inflated dialog view for AvatarDialogFragment. It looks
 * up five child ids in order, btnDefault, cAvatars, container, rvAvatars, top, and the first one
 * not found ends the lookup with a NullPointerException naming its resource. When all five are
 * found, the root view is cast to ConstraintLayout and wrapped with btnDefault, cAvatars,
 * container and rvAvatars.
 */
package app.avatar

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.DialogAvatarListBinding
import com.weltevik.managetogether.R

internal object DialogAvatarListBinder {
    /**
     * Each check nests the next, so only the first missing id is reported and later ids are not
     * searched.
     */
    private fun bind(view: View): DialogAvatarListBinding {
        val btnDefault = ViewBindings.findChildViewById<Button>(view, R.id.btnDefault)
        return if (btnDefault != null) {
            val cAvatars = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cAvatars)
            if (cAvatars != null) {
                val container = ViewBindings.findChildViewById<View>(view, R.id.container)
                if (container != null) {
                    val rvAvatars = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvAvatars)
                    if (rvAvatars != null) {
                        val top = ViewBindings.findChildViewById<LinearLayout>(view, R.id.top)
                        if (top != null) {
                            // A root that is not a ConstraintLayout throws ClassCastException
                            // here, even though every child was found.
                            DialogAvatarListBinding(view as ConstraintLayout, btnDefault, cAvatars, container, rvAvatars)
                        } else {
                            val missingId = view.getResources().getResourceName(R.id.top)
                            throw NullPointerException("Missing required view with ID: ".plus(missingId))
                        }
                    } else {
                        val missingId = view.getResources().getResourceName(R.id.rvAvatars)
                        throw NullPointerException("Missing required view with ID: ".plus(missingId))
                    }
                } else {
                    val missingId = view.getResources().getResourceName(R.id.container)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
            } else {
                val missingId = view.getResources().getResourceName(R.id.cAvatars)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
        } else {
            val missingId = view.getResources().getResourceName(R.id.btnDefault)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }
    /**
     * Function reference handed to DialogHelper2.viewBinding in AvatarDialogFragment.
     */
    val BINDER: Function1<View, DialogAvatarListBinding> = DialogAvatarListBinder::bind
}
