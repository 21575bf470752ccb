/*
 * Builds a FragmentProblemFinalBinding from an already inflated root view by looking up each
 * required child by id, and it fails fast if any is missing. Lookups run in a fixed order inside
 * nested null checks. A shared id variable is updated before each lookup, so the final throw can
 * name the view that was not found. The footer panel and the multi-image area go to their own bind
 * functions and are stored as nested bindings. The fragment's view-binding delegate is given the
 * single shared instance held in the companion.
 */
package app.problemform

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.weltevik.managetogether.R
import databinding.FragmentProblemFinalBinding
import app.binding.MultiLayoutBinding
import app.panel.ImageButtonPanel

/**
 * Because it implements Function1, an instance can be passed wherever a plain (View) ->
 * FragmentProblemFinalBinding function is expected, such as DialogHelper2.viewBinding in the
 * fragment.
 */
class ProblemFormBinder :
    Function1<View, FragmentProblemFinalBinding> {
    /**
     * Returns only when every lookup succeeds; otherwise control drops out of the nested ifs to
     * the throw at the end, so a partly filled binding is never returned.
     * ViewBindings.findChildViewById searches below the root, not the root itself.
     */
    override fun invoke(view: View): FragmentProblemFinalBinding {
            // Holds the id of the view being looked up, reported if it is missing
            var id = R.id.btn_close
            // The id was assigned just above, so a missing close button is reported under its own
            // resource name.
            val btnClose: AppCompatImageButton? = ViewBindings.findChildViewById(view, id)
            if (btnClose != null) {
                // Assigning id before each lookup keeps the error accurate: if this lookup returns
                // null, id still holds R.id.arrow_back when the failure path reads it.
                id = R.id.arrow_back
                val arrowBack: AppCompatImageButton? = ViewBindings.findChildViewById(
                    view,
                    id
                )
                if (arrowBack != null) {
                    id = R.id.category
                    val category: TextView? = ViewBindings.findChildViewById(
                        view,
                        id
                    )
                    if (category != null) {
                        // Example: if the plot number field is absent, id is R.id.et_plot_number
                        // at that moment, so the exception names that field rather than the
                        // category view found just before.
                        id = R.id.et_plot_number
                        val etPlotNumber: EditText? =
                            ViewBindings.findChildViewById(view, id)
                        if (etPlotNumber != null) {
                            id = R.id.et_message
                            val etMessage: EditText? = ViewBindings.findChildViewById(
                                view,
                                id
                            )
                            if (etMessage != null) {
                                id = R.id.extra_fields_recycler_view
                                val extraFieldsRecyclerView: RecyclerView? = ViewBindings.findChildViewById(
                                    view,
                                    id
                                )
                                if (extraFieldsRecyclerView != null) {
                                    id = R.id.footer_panel
                                    // The footer panel is fetched as a plain View because its own
                                    // children are bound separately below.
                                    val panelView = ViewBindings.findChildViewById<View>(view, id)
                                    if (panelView != null) {
                                        // ImageButtonPanel.bind turns the panel view into its own
                                        // binding; the outer binding keeps that object, and the
                                        // fragment reaches btnPrimary and btnSecondary through it.
                                        val footerPanel = ImageButtonPanel.bind(panelView)

                                        // The preview container is only checked for presence; the
                                        // found view is neither kept nor passed to the binding
                                        // constructor, but if it is missing, binding still aborts
                                        // with its name in the message.
                                        id = R.id.images_preview_container
                                        if (ViewBindings.findChildViewById<LinearLayout>(
                                                view,
                                                id
                                            ) != null
                                        ) {
                                            id = R.id.main_content
                                            val mainContent: LinearLayout? = ViewBindings.findChildViewById(
                                                view,
                                                id
                                            )
                                            if (mainContent != null) {
                                                id = R.id.multi_image_selection
                                                val multiImageView = ViewBindings.findChildViewById<View>(view, id)
                                                if (multiImageView != null) {
                                                    // The multi-image area becomes a MultiLayoutBinding,
                                                    // which gives access to the five preview image slots
                                                    // the fragment wires up.
                                                    val multiImageSelection =
                                                        MultiLayoutBinding.bind(multiImageView)
                                                    id = R.id.txt_header
                                                    val txtHeader: TextView? = ViewBindings.findChildViewById(
                                                        view,
                                                        id
                                                    )
                                                    if (txtHeader != null) {
                                                        id = R.id.txt_hint
                                                        val txtHint: TextView? = ViewBindings.findChildViewById(
                                                            view,
                                                            id
                                                        )
                                                        if (txtHint != null) {
                                                            id = R.id.txt_summary
                                                            val txtSummary: TextView? = ViewBindings.findChildViewById(
                                                                view,
                                                                id
                                                            )
                                                            if (txtSummary != null) {
                                                                id = R.id.spinner_title
                                                                val spinnerTitle: AppCompatSpinner? = ViewBindings.findChildViewById(
                                                                    view,
                                                                    id
                                                                )
                                                                if (spinnerTitle != null) {
                                                                    id = R.id.txt_number_of_photo
                                                                    val txtNumberOfPhoto: TextView? = ViewBindings.findChildViewById(
                                                                        view,
                                                                        id
                                                                    )
                                                                    if (txtNumberOfPhoto != null) {
                                                                        id = R.id.txt_description
                                                                        // Like the preview container, txt_description and,
                                                                        // below it, txt_plot_number are presence checks
                                                                        // only; neither view is stored in the binding.
                                                                        if (ViewBindings.findChildViewById<TextView>(
                                                                                view,
                                                                                id
                                                                            ) != null
                                                                        ) {
                                                                            id =
                                                                                R.id.txt_plot_number
                                                                            if (ViewBindings.findChildViewById<TextView>(
                                                                                    view,
                                                                                    id
                                                                                ) != null
                                                                            ) {
                                                                                // The root is cast to FrameLayout, so a root of any
                                                                                // other type throws ClassCastException here even
                                                                                // after every child was found. The last argument,
                                                                                // photo_date_text, is looked up inline without
                                                                                // updating id. A failure there throws its own
                                                                                // NullPointerException naming that view and does not
                                                                                // go through the shared throw below.
                                                                                return FragmentProblemFinalBinding(
                                                                                    view as FrameLayout,
                                                                                    btnClose,
                                                                                    arrowBack,
                                                                                    category,
                                                                                    etPlotNumber,
                                                                                    etMessage,
                                                                                    extraFieldsRecyclerView,
                                                                                    footerPanel,
                                                                                    mainContent,
                                                                                    multiImageSelection,
                                                                                    txtHeader,
                                                                                    txtHint,
                                                                                    txtSummary,
                                                                                    spinnerTitle,
                                                                                    txtNumberOfPhoto,
                                                                                    ViewBindings.findChildViewById<TextView>(view, R.id.photo_date_text)
                                                                                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.photo_date_text))
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the nested checks failed. id holds the last id tried, and
            // getResourceName turns it into the readable name placed in the NullPointerException
            // message.
            view.resources.getResourceName(id)
                .let { throw NullPointerException("Missing required view with ID: $it") }
        }

    companion object {
        /**
         * One instance is enough because invoke keeps no state between calls; the fragment passes
         * this to its binding delegate.
         */
        val bindFunction: ProblemFormBinder = ProblemFormBinder()
    }
}
