/*
 * Binds paged DraftWrapper items into draft cards, filling the category line, address, date, first
 * photo, description and status from each draft. Strings, colors and the Glide request manager are
 * resolved once at construction and shared by every bind. Paging updates compare items through one
 * shared DraftDiffCallback, and each bind installs fresh DraftClickAction listeners so recycled
 * holders point to the current wrapper.
 */
package drafts

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.paging.PagedListAdapter
import com.bumptech.glide.Glide
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.DraftWrapper
import app.ui.MapIconFactory
import app.ui.PhotoLoader.createCommentOrAnswerPhotoModel
import app.ui.PhotoLoader.loadPhoto
import app.ui.setOnClickAction
import app.binding.ItemDraftCardBinding
import app.drafts.adapter.DraftClickAction
import app.drafts.adapter.DraftDiffCallback
import app.ui.views.ViewUtils

/**
 * Adapter for paged draft items; item clicks and close clicks are passed on through the two
 * callbacks (the close click gets the draft id).
 */
class DraftAdapter(
    val context: Context,
    val onItemClick: (DraftWrapper) -> Any?,
    val onCloseClick: (Int) -> Any?
) : PagedListAdapter<DraftWrapper, DraftViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself; attaching it
        // here would make RecyclerView throw.
        return DraftViewHolder(
            ItemDraftCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Tied to the adapter's context, so image loads follow that context's lifecycle.
     */
    private val requestManager = Glide.with(context)
    private val failFindAction = context.getString(R.string.fail_find_action)
    private val failFindComplaint = context.getString(R.string.fail_find_complaint)
    private val primaryColor = ContextCompat.getColor(context, R.color.header_bg)
    private val secondaryColor = ContextCompat.getColor(context, R.color.grey)
    private val defaultPhoto =
        context.resources.getIdentifier("drawable/ic_0", null, context.packageName)
    /**
     * One drawable instance, shared by every row that shows the fallback icon.
     */
    private val placeholderFlg = ContextCompat.getDrawable(context, R.drawable.ic_countries_stub)

    override fun onBindViewHolder(holder: DraftViewHolder, position: Int) {
        with(holder.binding) {
            // Null for paged placeholders not yet loaded; the holder then keeps its previous
            // content.
            val wrapper = getItem(position) ?: return
            val draft = wrapper.draft
            val description = draft.text
            val image = draft.address
            val draftTitle = draft.name
            val catId = draft.cat_id
            val catName = draft.cat_name

            val ctx = this@DraftAdapter.context
            val drawable: Drawable?

            if (catId != null && !catName.isNullOrEmpty()) {
                val iconResId = MapIconFactory.getIconResId(ctx, catId)
                val typeName = draft.theme_name.orEmpty()
                // With no theme name the shorter template is chosen; typeName is still passed, and
                // String.format ignores extra arguments.
                val template = ctx.getString(if (typeName.isNotEmpty()) R.string.galdavia_type_template_with_theme else R.string.galdavia_type_template)
                typeTv.text = String.format(template, catName, typeName)
                typeTv.setTextColor(primaryColor)
                // A resource id of 0 or less means no category icon, so the grey placeholder
                // stands in.
                drawable = if (iconResId <= 0) {
                    MapIconFactory.tintDrawable(placeholderFlg, secondaryColor)
                } else {
                    MapIconFactory.tintDrawable(ContextCompat.getDrawable(ctx, iconResId), primaryColor)
                }
            } else {
                typeTv.text = failFindAction
                typeTv.setTextColor(secondaryColor)
                drawable = placeholderFlg?.let {
                    // SRC_IN keeps only the placeholder's shape and fills it with the grey tint.
                    DrawableCompat.wrap(it).apply {
                        mutate()
                        DrawableCompat.setTint(this, secondaryColor)
                        DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
                    }
                }
            }
            requestManager.load(drawable).into(iconTv)

            // The card title shows the draft's address; with none it shows the failFindComplaint
            // text in grey and a placeholder photo.
            if (!image.isNullOrEmpty()) {
                titleTv.text = image
                titleTv.setTextColor(primaryColor)
                val photo = ContextCompat.getDrawable(ctx, R.drawable.item_photo)
                requestManager.load(photo).into(placeholderIv)
            } else {
                titleTv.text = failFindComplaint
                titleTv.setTextColor(secondaryColor)
                val photo = ContextCompat.getDrawable(ctx, R.drawable.ic_photo_placeholder)

                requestManager.load(photo).into(placeholderIv)
            }

            // Whether the date button shows depends on the name, while its text is the creation
            // date.
            if (draftTitle.isEmpty()) {
                ViewUtils.setVisible(collapseBtn, false, false)
            } else {
                collapseBtn.text = draft.date_created
                ViewUtils.setVisible(collapseBtn, true, false)
            }

            // Only the first photo is shown; a null or empty photo list gives an empty URL.
            val photoUrl = draft.draft_data.photo.orEmpty().firstOrNull()
            loadPhoto(requestManager, photoIv, createCommentOrAnswerPhotoModel(photoUrl ?: "", true, false))

            if (!description.isNullOrEmpty()) {
                ViewUtils.setVisible(addTv, true, false)
                addTv.text = description
            } else {
                ViewUtils.setVisible(addTv, false, false)
            }
            statusTv.text = draft.status_text ?: ctx.getString(R.string.status_draft)
            statusTv.background = ContextCompat.getDrawable(ctx, R.drawable.draft_item_status_bg)

            // Code 0 goes on the title image and code 1 on the whole row; both are set on every
            // bind so a recycled holder never keeps another draft's wrapper.
            titleImg.setOnClickAction(
                DraftClickAction(
                    this@DraftAdapter,
                    wrapper,
                    0
                )
            )
            holder.itemView.setOnClickAction(
                DraftClickAction(
                    this@DraftAdapter,
                    wrapper,
                    1
                )
            )
        }
    }

    companion object {
        /**
         * Lives in the companion because the superclass constructor needs it before instance
         * fields exist.
         */
        val DIFF_CALLBACK = DraftDiffCallback()
    }
}
