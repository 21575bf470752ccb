/*
 * Paged list adapter for history entries. Each row shows the entry's dateCreated as its title and
 * its HTML noticeText as its body. The text of the first link in the notice gets a
 * DigitsClickSpan, so a tap on it sends that link's digits to linkHandler. Rows are made by
 * inflating one layout and checking its required children, and list updates are diffed with
 * PointHistoryDiffCallback.
 */
package app.pointshistory

import app.binding.TextPanelBinding

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.weltevik.managetogether.core.models.PointHistory

class PointHistoryAdapter(callback: DiffUtil.ItemCallback<PointHistory>):
  PagedListAdapter<PointHistory, RecyclerView.ViewHolder>(callback) {

  /** With the adapter's own item comparison (its companion's diffCallback). */
  constructor(companion: Companion) : this(companion.diffCallback)

  companion object {
    // One callback instance, shared by every adapter built through the Companion constructor.
    val diffCallback = PointHistoryDiffCallback()
  }

  /**
   * DigitsClickSpan reads this at click time, so while it is null, taps on links do nothing.
   */
  var linkHandler: HistoryEventHandler? = null

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
    (viewHolder as ItemViewHolder).binding.run {
      // getItem gives null for a paged position that is not loaded yet, and the row then keeps
      // whatever it showed before.
      val item = getItem(i) ?: return
      val headerView = this.title
      val bodyView = this.hint
      headerView.text = item.dateCreated
      val text = item.noticeText ?: ""
      // Text of the first HTML link, later made clickable
      var link = text.substringAfter("\">")
      // Without a closing tag, everything after the opening tag is kept. Without any tag,
      // substringAfter returns the whole notice.
      val endIndex = link.indexOf("</a>")
      if(endIndex != -1) {
        link = link.substring(0, endIndex)
      }
      val spanned: Spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY, null, null)
      val builder = SpannableString(spanned)
      val pos = builder.indexOf(link)
      val span = DigitsClickSpan(link, this@PointHistoryAdapter)
      // Example: for a notice reading Order, then a link with the text No 12, link is No 12 and
      // the rendered text is Order No 12. pos is 6 and end is 11, so a tap passes 12. If indexOf
      // finds nothing, it gives -1 and no span is set.
      if(pos>0) {
        val counter = pos + link.length
        val end = if(counter>builder.length) builder.length else counter
        builder.setSpan(span, pos, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      } else {
        builder.removeSpan(span)
      }
      bodyView.setText(builder, TextView.BufferType.SPANNABLE)
      // LinkMovementMethod is what lets the TextView deliver taps to its ClickableSpans.
      bodyView.movementMethod = LinkMovementMethod.getInstance()
    }
  }

  override fun onCreateViewHolder(
    viewGroup: ViewGroup,
    i: Int): RecyclerView.ViewHolder {
    // Every row uses the same layout, so the view type i is never read.
    val view = LayoutInflater.from(viewGroup.context).inflate(2131558674, viewGroup, false)
    // Id of the child view checked last, reported when it is missing
    var missingId = 2131361897
    if(ViewBindings.findChildViewById<Barrier>(view, 2131361897) != null) {
      missingId = 2131363028
      val title = ViewBindings.findChildViewById<TextView>(view, 2131363028)
      if(title != null) {
        missingId = 2131363243
        val subtitle = ViewBindings.findChildViewById<TextView>(view, 2131363243)
        if(subtitle != null) {
          missingId = 2131363337
          val divider = ViewBindings.findChildViewById<View>(view, 2131363337)
          if(divider != null) {
            // The root must be a ConstraintLayout, or this cast throws.
            val inflate = TextPanelBinding(view as ConstraintLayout, title, subtitle, divider, 0)
            return ItemViewHolder(inflate)
          }
        }
      }
    }
    throw NullPointerException(
      "Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
  }
}
