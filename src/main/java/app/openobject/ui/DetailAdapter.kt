/*
 * Holds a flat list of ObjectInfoItem rows for a RecyclerView and renders each by its type number:
 * 0 as text with optional link detection, 1 as an image list, 2 as a single title, 3 as a schedule
 * row. The type stored on a row drives both getItemViewType and onCreateViewHolder, and
 * onBindViewHolder fills the matching holder, stripping tags before Html.fromHtml. Taps on email
 * and schedule text go to ViewClickHandler with codes 0 and 1.
 */
package app.openobject.ui

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.util.LinkifyCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageHorizontalListBinding
import app.binding.MessageItemBinding
import app.binding.OrgItemBinding
import app.binding.ScheduleItemBinding
import app.ui.PhotoLoader
import com.bumptech.glide.Glide
import com.google.gson.internal.LinkedTreeMap
import com.weltevik.managetogether.R
import java.util.Locale
import java.util.regex.Pattern

class DetailAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        Glide.with(context)
        RecyclerView.RecycledViewPool()
    }

    /**
     * Read by position on every bind; the add methods only append and no method here notifies the
     * adapter, so rows added after the list is shown need a notify call from outside.
     */
    val items = ArrayList<ObjectInfoItem>()

    var itemClickListener: ItemClickListener? = null
    var itemLongClickListener: ItemClickListener? = null

    /**
     * The attrId becomes the key that picks link handling when bound, for example "website" gets
     * web links.
     */
    fun addTextItem(title: String, description: String, attrId: String) {
        items.add(ObjectInfoItem(title = title, value = description, key = attrId, type = 0))
    }

    /**
     * The extra map is read only when the stripped title equals the schedule_uchbience string.
     */
    fun addScheduleItem(
        title: String,
        description: String,
        attrId: String,
        extra: LinkedTreeMap<String, Any>?
    ) {
        items.add(
            ObjectInfoItem(
                title = title,
                value = description,
                key = attrId,
                extra = extra,
                type = 3
            )
        )
    }

    /** Adds a row as it is, of the type it carries. */
    fun addAllItem(item: ObjectInfoItem) {
        items.add(item)
    }

    /**
     * Removes anything between angle brackets, so "<b>Hi</b>" becomes "Hi"; "&nbsp" is
     * replaced with or without the trailing semicolon.
     */
    private val tagStripper = "<[^>]+>".toRegex()
    /**
     * Tags never reach Html.fromHtml, but entities other than nbsp, such as &amp;, are still
     * decoded there.
     */
    fun stripHtml(desc: String): String {
        return desc.replace(tagStripper, "").replace("&nbsp;", " ").replace("&nbsp", " ")
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The stored type is returned unchanged, so a row typed outside 0 to 3 makes
     * onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val itemDescription = item.value
        val itemTitle = item.title

        when (getItemViewType(position)) {
            0 -> {
                with((holder as TextItemViewHolder).binding) {
                    // отрисовываем
                    titleTextView.text = Html.fromHtml(stripHtml(itemTitle), Html.FROM_HTML_MODE_LEGACY)
                    descriptionTextView.text = Html.fromHtml(itemDescription?.let { stripHtml(it) } ?: "", Html.FROM_HTML_MODE_LEGACY)
                    // make contacts and links in the description clickable
                    when (item.key) {
                        // Every branch sets selectability itself, because a recycled holder may
                        // still carry the setting of an earlier row.
                        null -> descriptionTextView.setTextIsSelectable(false)
                        "link_info", "website" -> {
                            descriptionTextView.setTextIsSelectable(true)
                            LinkifyCompat.addLinks(descriptionTextView, Patterns.WEB_URL, "http://", null, null, null)
                        }
                        "contact_phone", "org_phone" -> {
                            descriptionTextView.setTextIsSelectable(true)
                            // The pattern allows leading digits, a +code and a bracketed code,
                            // each with dashes, spaces or dots after it, then a digit run; "+1
                            // (23) 45-67" matches as "+1 ", "(23) " and "45-67" and becomes one
                            // tel: link.
                            LinkifyCompat.addLinks(
                                descriptionTextView,
                                Pattern.compile("([0-9]+[\\- \\.]*)?(\\+[0-9]+[\\- \\.]*)?(\\([0-9]+\\)[\\- \\.]*)?([0-9][0-9\\- \\.]+[0-9])"),
                                "tel:", null, null, null
                            )
                        }
                        "contact_email", "org_email" -> {
                            descriptionTextView.setTextIsSelectable(true)
                            LinkifyCompat.addLinks(descriptionTextView, Patterns.EMAIL_ADDRESS, "", null, null, null)
                            // Email rows also get a click action through ViewClickHandler with
                            // code 0, next to the linkified spans.
                            PhotoLoader.setOnClickAction(
                                descriptionTextView,
                                ViewClickHandler(
                                    this@DetailAdapter,
                                    item,
                                    0
                                )
                            )
                        }
                        else -> descriptionTextView.setTextIsSelectable(false)
                    }
                }
            }

            1 -> {
                (holder as ImageItemViewHolder).itemView.tag = 0
            }

            2 -> {
                with((holder as GridItemViewHolder).binding) {
                    // Grid rows show the raw title, with no stripping or HTML parsing.
                    articleTextView.text = itemTitle
                }
            }

            3 -> {
                with((holder as ScheduleItemViewHolder).binding) {
                    titleTextView.text = Html.fromHtml(stripHtml(itemTitle), Html.FROM_HTML_MODE_LEGACY)
                    // The special layout depends on the stripped title matching this localized
                    // text exactly.
                    if (stripHtml(itemTitle) == context.getString(R.string.schedule_uchbience)) {
                        val extra = item.extra
                        // Hidden first so a recycled holder does not keep it shown when extra is
                        // null; a missing key shows as the text "null".
                        scheduleInfoLayout.root.isVisible = false
                        if (extra != null) {
                            scheduleInfoLayout.root.isVisible = extra.isNotEmpty()
                            // Only the first character is upper-cased, so "monday" becomes
                            // "Monday".
                            scheduleInfoLayout.doTomorrow.text = extra["day_of_week"].toString().replaceFirstChar { it.titlecase(Locale.ROOT) }
                            scheduleInfoLayout.timeTomorrow.text = extra["lesson_time"].toString()
                            scheduleInfoLayout.amountTomorrow.text = extra["lesson_type_dict"].toString()
                        }
                        schedTextView.text = Html.fromHtml("<u>${context.getString(R.string.org_schedule)}</u>", Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        scheduleInfoLayout.root.isVisible = false
                        schedTextView.text = Html.fromHtml("<u>${itemDescription?.let { stripHtml(it) } ?: ""}</u>", Html.FROM_HTML_MODE_LEGACY)
                    }
                    // Makes spans in the text clickable; code 1 in the click handler marks the tap
                    // as coming from a schedule row.
                    schedTextView.movementMethod = LinkMovementMethod.getInstance()
                    PhotoLoader.setOnClickAction(
                        schedTextView,
                        ViewClickHandler(
                            this@DetailAdapter,
                            item,
                            1
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // Inflated without attaching, since the RecyclerView adds the holder's view
                // itself.
                val binding = OrgItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextItemViewHolder(binding)
            }
            1 -> {
                val binding = ImageHorizontalListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageItemViewHolder(binding.root)
            }
            2 -> {
                val binding = MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GridItemViewHolder(binding)
            }
            3 -> {
                val binding = ScheduleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ScheduleItemViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("Incorrect ViewType: $viewType")
            }
        }
    }
}
