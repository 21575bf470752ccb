/*
 * Displays a paged list of MyIdea rows in a RecyclerView. onCreateViewHolder inflates the row
 * layout, finds its five TextViews, wraps them in a MultiLayoutBinding and stores that in an
 * IdeaViewHolder. onBindViewHolder then reads the holder's binding and fills those views from the
 * item at the given position. Change detection uses the callback passed to the constructor, and
 * DIFF_CALLBACK provides an IdeaDiffCallback for this.
 */
package app.ideas.list

import app.binding.MultiLayoutBinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.weltevik.managetogether.core.models.MyIdea

/**
 * [RecyclerView.Adapter] listing [MyIdea] objects.
 */
class IdeaAdapter(diffCallback: DiffUtil.ItemCallback<MyIdea>) :
        PagedListAdapter<MyIdea, IdeaViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdeaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558665, parent, false)
        // id of the first child view that could not be found
        var missingId = 2131363028
        // The lookups run in a fixed order, and missingId is advanced just before each one. If a
        // lookup returns null, the exception below therefore names exactly that view.
        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131363028)
        if (titleText != null) {
            missingId = 2131363032
            val bodyText = ViewBindings.findChildViewById<TextView>(view, 2131363032)
            if (bodyText != null) {
                missingId = 2131363096
                val countText = ViewBindings.findChildViewById<TextView>(view, 2131363096)
                if (countText != null) {
                    missingId = 2131363230
                    val statusText = ViewBindings.findChildViewById<TextView>(view, 2131363230)
                    if (statusText != null) {
                        missingId = 2131363256
                        val captionText = ViewBindings.findChildViewById<TextView>(view, 2131363256)
                        if (captionText != null) {
                            // The root is cast to LinearLayout, so a layout with any other root
                            // type fails here with ClassCastException and not with the
                            // missing-view error.
                            val layout = view as LinearLayout
                            val binding = MultiLayoutBinding(
                                    layout,
                                    titleText as android.view.View,
                                    bodyText,
                                    countText,
                                    statusText,
                                    captionText,
                                    4,
                            )
                            return IdeaViewHolder(binding)
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; the inflated view's resources
        // turn missingId into a resource name for the message.
        throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Each binding field is cast to TextView before use. The like count is shown only when it is
     * nonzero, so 3 becomes "3" while 0 leaves the view blank.
     */
    override fun onBindViewHolder(holder: IdeaViewHolder, position: Int) {
        // getItem yields null for a placeholder that has not loaded yet; returning here leaves the
        // recycled row showing whatever it was last bound to.
        val item = getItem(position) ?: return
        val binding = holder.binding
        val titleText = binding.titleText as TextView
        val statusText = binding.statusText as TextView
        titleText.text = item.direction_name
        statusText.text = item.status_name
        // The background is chosen by an exact match of status_name against three fixed labels;
        // any other value gets the last drawable.
        statusText.background = when (item.status_name) {
            "\u041d\u0430 \u043c\u043e\u0434\u0435\u0440\u0430\u0446\u0438\u0438" ->
                ContextCompat.getDrawable(holder.itemView.context, 2131231471)
            "\u041e\u0442\u043a\u043b\u043e\u043d\u0435\u043d\u043e" ->
                ContextCompat.getDrawable(holder.itemView.context, 2131231442)
            "\u041e\u043f\u0443\u0431\u043b\u0438\u043a\u043e\u0432\u0430\u043d\u043e" ->
                ContextCompat.getDrawable(holder.itemView.context, 2131231431)
            else ->
                ContextCompat.getDrawable(holder.itemView.context, 2131231427)
        }
        (binding.bodyText as TextView).text = item.idea_text
        (binding.captionText as TextView).text = item.date_create_str
        (binding.countText as TextView).text = if (item.count_likes == 0) "" else item.count_likes.toString()
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = IdeaDiffCallback()
    }
}
