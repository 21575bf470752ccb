/*
 * Turns the inflated form layout into a FormBinding. It looks up every required child view by id
 * and passes the ones the form uses to FormBinding's constructor in a fixed order. The lookup is
 * all-or-nothing: the first id not found under the root stops binding with a NullPointerException
 * naming that resource. A layout edit that drops or renames a view therefore fails here, when the
 * form is bound, rather than later when the view is used. Several views are only checked for
 * presence and then discarded. The factory keeps no state and is shared through one instance.
 */
package ui.ecoform

import com.weltevik.managetogether.R
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.binding.FormBinding

/**
 * The private constructor leaves INSTANCE as the only factory; it is handed around as a plain
 * (View) -> FormBinding function.
 */
class BindingFactory private constructor()
    : (View) -> FormBinding {
    /**
     * Precondition: view is the inflated form root and is a ConstraintLayout. Lookups run top to
     * bottom, so when several ids are missing only the first one reached is reported, with
     * getResourceName giving its full package:type/name.
     */
    override fun invoke(view: View): FormBinding {
        // Each lookup states the widget type expected for its id; changing a view's class in the
        // layout must be matched by the type written here.
        val buttonOne: Button = ViewBindings.findChildViewById<Button>(view, R.id.button_one)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.button_one)}")
        val buttonTwo: ImageButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.button_two)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.button_two)}")
        val buttonThree: ImageButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.button_three)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.button_three)}")
        val buttonFour: ImageButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.button_four)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.button_four)}")
        val buttonFive: ImageButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.button_five)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.button_five)}")
        val buttonSix: ImageButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.button_six)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.button_six)}")
        val submitButton: Button = ViewBindings.findChildViewById<Button>(view, R.id.submit_button)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.submit_button)}")
        val formLayout: LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.form_layout)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.form_layout)}")
        // Checked for presence only: scrollView must exist, but FormBinding gets no reference to
        // it.
        ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scrollView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.scrollView)}")
        // main_layout is a child found under the root, so the ConstraintLayout root and this
        // CoordinatorLayout are separate views in the binding.
        val mainLayout: CoordinatorLayout = ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.main_layout)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.main_layout)}")
        val fieldOne: EditText = ViewBindings.findChildViewById<EditText>(view, R.id.field_one)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.field_one)}")
        val fieldTwo: EditText = ViewBindings.findChildViewById<EditText>(view, R.id.field_two)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.field_two)}")
        val fieldThree: EditText = ViewBindings.findChildViewById<EditText>(view, R.id.field_three)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.field_three)}")
        val fieldFour: EditText = ViewBindings.findChildViewById<EditText>(view, R.id.field_four)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.field_four)}")
        // header_frame, like content_layout, header_text and the three date texts below, is
        // required in the layout but dropped after the check; removing it from the layout would
        // still fail binding.
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.header_frame)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.header_frame)}")
        val frameLayout: FrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_layout)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.frame_layout)}")
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.content_layout)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.content_layout)}")
        val footerLayout: LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.footer_layout)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.footer_layout)}")
        ViewBindings.findChildViewById<TextView>(view, R.id.header_text)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.header_text)}")
        ViewBindings.findChildViewById<TextView>(view, R.id.date_one)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.date_one)}")
        ViewBindings.findChildViewById<TextView>(view, R.id.date_two)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.date_two)}")
        ViewBindings.findChildViewById<TextView>(view, R.id.date_three)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.date_three)}")
        val textOne: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.text_one)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.text_one)}")
        val textTwo: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.text_two)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.text_two)}")
        val textThree: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.text_three)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.text_three)}")
        // text_four is checked but not kept, whereas text_one to text_three are passed on.
        ViewBindings.findChildViewById<TextView>(view, R.id.text_four)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.text_four)}")
        // The root is cast, not looked up, so a root of any other type throws ClassCastException.
        // Arguments are positional and must follow FormBinding's constructor order: buttons one to
        // six, submit, form layout, main layout, fields one to four, frame, footer, then texts one
        // to three.
        return FormBinding((view as ConstraintLayout),
                    buttonOne,
                    buttonTwo,
                    buttonThree,
                    buttonFour,
                    buttonFive,
                    buttonSix,
                    submitButton,
                    formLayout,
                    mainLayout,
                    fieldOne,
                    fieldTwo,
                    fieldThree,
                    fieldFour,
                    frameLayout,
                    footerLayout,
                    textOne,
                    textTwo,
                    textThree)
    }

    companion object {
        /**
         * Holds no state, so this one instance serves every binding.
         */
        val INSTANCE: BindingFactory = BindingFactory()
    }
}
