/*
 * Shows vote groups as rows with a button, a title, a text and a like count, all drawn in
 * tintColor, and reports taps on the button or the count to listener with that row's group.
 * Whether the user has rated a group picks one of two styles. One is a filled button with a white
 * icon and a visible extra label. The other is a white button with a tinted icon and that label
 * hidden. Both icons are built once from the same drawable resource and tinted differently in the
 * constructor.
 */
package app.ui.holders

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.MultiLayoutBinding
import app.ui.setOnClickAction
import app.ui.views.ViewUtils
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.IdeaGroup

public class IdeaVoteAdapter(context: Context, private val tintColor: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Either icon can be null when the drawable cannot be loaded, and the row then shows no end
     * icon in that state.
     */
    private val selectedIcon: Drawable?
    private val unselectedIcon: Drawable?

    val groups: ArrayList<IdeaGroup>
    var listener: ((IdeaGroup) -> Unit)? = null

    init {
        this.groups = ArrayList<IdeaGroup>()
        val unselected = ContextCompat.getDrawable(context, R.drawable.ic_rate_not_sing_thin)
        val selected = ContextCompat.getDrawable(context, R.drawable.ic_rate_not_sing_thin)
        this.selectedIcon = if (selected == null) null else {
            val color = ContextCompat.getColor(context, R.color.colorWhite)
            val wrapped = DrawableCompat.wrap(DrawableCompat.unwrap<Drawable>(selected))
            // mutate gives this wrapper its own state, so tinting it white does not recolor the
            // other icon loaded from the same resource.
            wrapped.mutate()
            DrawableCompat.setTint(wrapped, color)
            // SRC_IN keeps the icon's shape from its alpha and fills it with the tint colour.
            DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_IN)
            wrapped
        }
        this.unselectedIcon = if (unselected == null) null else {
            val wrapped = DrawableCompat.wrap(unselected)
            wrapped.mutate()
            DrawableCompat.setTint(wrapped, tintColor)
            DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_IN)
            wrapped
        }
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as FrameViewHolder
        val group = groups.get(position)
        val b: MultiLayoutBinding = h.binding

        (b.iconTwo as TextView).text = group.group_title
        (b.iconFour as TextView).text = group.group_text
        (b.iconThree as TextView).text = group.count_likes.toString()

        // Mutating the background keeps this row's stroke and colour changes from reaching other
        // views that share the drawable; the cast throws if the background is not a
        // GradientDrawable.
        val zeroLike = (b.iconThree as TextView).background.mutate() as GradientDrawable
        // Stroke width is one dp truncated to whole pixels, so a density of 2.75 gives 2 px.
        zeroLike.setStroke((Resources.getSystem().displayMetrics.density * 1).toInt(), tintColor)
        (b.iconThree as TextView).setTextColor(tintColor)
        val main: CheckedTextView = (b.iconOne as CheckedTextView)
        val bg = main.background.mutate() as GradientDrawable

        bg.setStroke((1 * Resources.getSystem().displayMetrics.density).toInt(), tintColor)
        // Every style property is set in both branches, so a recycled row never keeps the previous
        // group's look.
        if (group.isSignUserRate()) {
            bg.setColor(tintColor)
            main.setTextColor(Color.WHITE)
            main.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedIcon, null)
            ViewUtils.setVisible(b.iconFive as TextView, true, false)
        }
        else {
            bg.setColor(Color.WHITE)
            main.setTextColor(tintColor)
            main.setCompoundDrawablesWithIntrinsicBounds(null, null, unselectedIcon, null)
            ViewUtils.setVisible(b.iconFive as TextView, false, false)
        }

        // Listeners are reattached on each bind so a recycled row reports its current group; both
        // kinds invoke the same listener.
        main.setOnClickAction(IdeaGroupClickListener(this, group, 0))
        (b.iconThree as TextView).setOnClickAction(IdeaGroupClickListener(this, group, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558653, parent, false)
        // Advanced before each lookup so the exception names the first child that is missing.
        var missingId = 2131362056
        val view1 = ViewBindings.findChildViewById<CheckedTextView>(view, 2131362056)
        if (view1 != null) {
            missingId = 2131363064
            val view2 = ViewBindings.findChildViewById<TextView>(view, 2131363064)
            if (view2 != null) {
                missingId = 2131363097
                val view3 = ViewBindings.findChildViewById<TextView>(view, 2131363097)
                if (view3 != null) {
                    missingId = 2131363274
                    val view4 = ViewBindings.findChildViewById<TextView>(view, 2131363274)
                    if (view4 != null) {
                        missingId = 2131363279
                        val view5 = ViewBindings.findChildViewById<TextView>(view, 2131363279)
                        if (view5 != null) {
                            val layout = view as FrameLayout
                            return FrameViewHolder(MultiLayoutBinding(layout, view1 as View, view2, view3, view4, view5, 3))
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
