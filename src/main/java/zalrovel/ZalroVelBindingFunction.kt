/*
 * Builds FragmentZalroVelBinding by hand from the evacuation layout's root. Each required view is
 * looked up by id, and the first one missing throws NullPointerException naming its resource. The
 * lookups for container, main_content, buttonsHolder and tv_terms are not kept in the binding.
 * They still fail the bind when those views are missing, so the layout must contain them too. The
 * single companion instance is what the fragment hands to viewBinding.
 */
package zalrovel

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.weltevik.managetogether.R
import com.weltevik.managetogether.databinding.FragmentZalroVelBinding

class ZalroVelBindingFunction : (View) -> FragmentZalroVelBinding {
    override fun invoke(view: View): FragmentZalroVelBinding {
        val backButton = requireViewById<ImageButton>(
            view,
            R.id.backButton
        )
        val clearButton = requireViewById<ImageButton>(
            view,
            R.id.btnClear
        )
        val imageView = requireViewById<ImageButton>(
            view,
            R.id.informationButton
        )
        val helpButton = requireViewById<ImageButton>(
            view,
            R.id.help
        )
        val button = requireViewById<Button>(
            view,
            R.id.send
        )
        val imageButton = requireViewById<AppCompatCheckBox>(
            view,
            R.id.check_button
        )
        requireViewById<ConstraintLayout>(
            view,
            R.id.container
        )

        val editText = requireViewById<EditText>(
            view,
            R.id.editTextVehicle
        )
        requireViewById<LinearLayout>(
            view,
            R.id.main_content
        )
        requireViewById<LinearLayout>(
            view,
            R.id.buttonsHolder
        )
        val linearLayout = requireViewById<LinearLayout>(
            view,
            R.id.loginFormHolder
        )
        val progressBar = requireViewById<ProgressBar>(
            view,
            R.id.progress_bar
        )
        val textView = requireViewById<TextView>(
            view,
            R.id.service_description
        )
        requireViewById<TextView>(
            view,
            R.id.tv_terms
        )

        // Views are passed in the constructor's positional order, so swapping two of the same type
        // would go unnoticed. Casting the root throws ClassCastException if the layout's top
        // element is not a LinearLayout.
        return FragmentZalroVelBinding(
            view as LinearLayout,
            backButton,
            clearButton,
            imageView,
            helpButton,
            button,
            imageButton,
            editText,
            linearLayout,
            progressBar,
            textView
        )
    }

    // Throws on the first view that is missing from the layout
    private fun <T : View> requireViewById(root: View, id: Int): T {
        // findChildViewById searches the root's descendants for the id. getResourceName turns the
        // id into its readable name for the error message.
        return ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    companion object {
        val bindingFunction = ZalroVelBindingFunction()
    }
}
