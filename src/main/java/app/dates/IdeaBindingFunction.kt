/*
 * Builds a FragmentIdeaBinding from the fragment's root view, and IdeaFragment passes it to its
 * view binding delegate. Each required child is looked up by id with
 * ViewBindings.findChildViewById. The first absent child stops the build with a
 * NullPointerException that names the missing resource. The found views go by position into the
 * FragmentIdeaBinding constructor, and the root itself must be a ConstraintLayout.
 */
package app.dates

import app.binding.FragmentIdeaBinding
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.weltevik.managetogether.R

object IdeaBindingFunction : (View) -> FragmentIdeaBinding {
    /**
     * Lookups run in a fixed order and stop at the first missing view, so only one missing id is
     * reported even when several are absent.
     */
    override fun invoke(p1: View): FragmentIdeaBinding {
        val view = p1
        run {
            var viewId: Int
            // viewId is set by also before each lookup runs, so the error message resolves the id
            // that was not found. A missing btn_exit, for example, is reported by its resource
            // name in the package:type/entry form that getResourceName returns.
            val ivBlur = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_blur.also { viewId = it })
                ?: run {
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(viewId)}")
                }
            val btnExit =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btn_exit.also { viewId = it }) ?: run {
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(viewId)}")
                }
            val cvContent = ViewBindings.findChildViewById<CardView>(view,
                R.id.cv_content.also { viewId = it }) ?: run {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(viewId)}")
            }
            val llContent = ViewBindings.findChildViewById<NestedScrollView>(view,
                R.id.ll_content.also { viewId = it }) ?: run {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(viewId)}")
            }
            val llLoading = ViewBindings.findChildViewById<LinearLayout>(view,
                R.id.ll_loading.also { viewId = it }) ?: run {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(viewId)}")
            }
            val pbLoading = ViewBindings.findChildViewById<ProgressBar>(view,
                R.id.pb_loading.also { viewId = it }) ?: run {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(viewId)}")
            }
            val recyclerStages = ViewBindings.findChildViewById<RecyclerView>(view,
                R.id.recycler_stages.also { viewId = it }) ?: run {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(viewId)}")
            }
            val recyclerSolutions = ViewBindings.findChildViewById<RecyclerView>(view,
                R.id.recycler_solutions.also { viewId = it }) ?: run {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(viewId)}")
            }
            val tvDescription = ViewBindings.findChildViewById<TextView>(view,
                R.id.tv_description.also { viewId = it }) ?: run {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(viewId)}")
            }
            val tvSolutionsSubtitle = ViewBindings.findChildViewById<TextView>(view,
                R.id.tv_solutions_subtitle.also { viewId = it }) ?: run {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(viewId)}")
            }
            val tvSolutionsTitle = ViewBindings.findChildViewById<TextView>(view,
                R.id.tv_solutions_title.also { viewId = it }) ?: run {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(viewId)}")
            }
            // tv_stages_title must exist in the layout, yet the binding constructor takes no
            // argument for it, so this lookup is only a presence check and its result is not kept.
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_stages_title.also { viewId = it }) ?: run {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(viewId)}")
            }
            val tvTitle = ViewBindings.findChildViewById<TextView>(view,
                R.id.tv_title.also { viewId = it }) ?: run {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(viewId)}")
            }
            // The cast throws ClassCastException if the root is another layout type. The arguments
            // follow the constructor's parameter order, so any change to the field list here must
            // keep that order.
            return FragmentIdeaBinding(view as ConstraintLayout,
                ivBlur,
                btnExit,
                cvContent,
                llContent,
                llLoading,
                pbLoading,
                recyclerStages,
                recyclerSolutions,
                tvDescription,
                tvSolutionsSubtitle,
                tvSolutionsTitle,
                tvTitle)
        }
    }
}
