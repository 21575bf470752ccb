/*
 * Shows shop items as cards in a RecyclerView, one card per ShopItemWrapper in items.
 * onCreateViewHolder inflates one layout into a SwitchHolder, and onBindViewHolder fills it from
 * the wrapper at that position. Price, badge and photo are hidden when their values are null.
 * Photos load through the Glide RequestManager passed in. Item and secondary clicks go back
 * through public callback fields that the owner sets after construction.
 */
package app.shop3

import android.content.Context
import android.graphics.PorterDuff
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDraftBinding
import app.company.CompositeCallback
import com.bumptech.glide.load.model.GlideUrl as HeaderUrl
import com.bumptech.glide.load.model.LazyHeaders.Builder as HeadersBuilder
import auth.AuthHeader as TokenStorage
import app.ui.PhotoLoader
import app.ui.views.ViewInflater
import app.ui.views.ViewUtils
import com.bumptech.glide.RequestManager
import com.weltevik.managetogether.core.models.ShopItem

public class ShopAdapter : RecyclerView.Adapter<SwitchHolder> {
  private val context: Context

  private val glide: RequestManager

  /**
   * Read by ShopItemClickListener only at click time, so a callback set after binding still takes
   * effect; a null one makes that click do nothing.
   */
  public var onItemClick: ItemSelectCallback? = null

  public var onFavoriteClick: ItemSelectCallback? = null

  public var onSecondaryClick: ItemSelectCallback? = null

  /**
   * A plain list read by position and counted by getItemCount; code that changes it must notify
   * the adapter itself.
   */
  public val items: ArrayList<ShopItemWrapper>

  public constructor(context: Context, glide: RequestManager) : super() {
    this.context = context
    this.glide = glide
    items = ArrayList<ShopItemWrapper>()
  }

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchHolder {
    // viewType is ignored, so every row inflates the same layout resource and binds it as
    // ItemDraftBinding.
    val binding: ItemDraftBinding =
        ItemDraftBinding.bind(ViewInflater.inflate(parent, 2131558707, parent, false))
    return SwitchHolder(binding)
  }

  public override fun onBindViewHolder(holder: SwitchHolder, position: Int) {
    val wrapper: ShopItemWrapper = items.get(position)
    val item: ShopItem = wrapper.item
    val binding: ItemDraftBinding = holder.binding
    val title: TextView = binding.title
    val container: LinearLayout = binding.container
    val favoriteIcon: ImageView = binding.favoriteIcon
    val photo: ImageView = binding.photo
    val price: TextView = binding.price
    val badge: TextView = binding.badge
    title.text = item.title
    binding.subtitle.text = item.subtitle
    // The price is shown as its toInt() value, and a null price hides the view.
    var priceValue: kotlin.Int? = item.price?.toInt()
    if (priceValue != null) {
      ViewUtils.setVisible(price, true, false)
      price.text = priceValue.toString()
    }
 else {
      ViewUtils.setVisible(price, false, false)
    }

    var badgeText: kotlin.String? = item.badge
    val ctx: Context = context
    if (badgeText != null) {
      ViewUtils.setVisible(badge, true, false)
      badge.text = badgeText
      // Text equal to this string resource tints the badge background with one color resource, and
      // any other non-null text uses the other; SRC mode replaces the drawable's own color with
      // the filter color.
      if (badgeText == ctx.getString(2131952648)) {
        badge.getBackground().setColorFilter(ContextCompat.getColor(ctx, 2131099839),
            PorterDuff.Mode.SRC)
      }
 else {
        badge.getBackground().setColorFilter(ContextCompat.getColor(ctx, 2131099684),
            PorterDuff.Mode.SRC)
      }

    }
 else {
      ViewUtils.setVisible(badge, false, false)
    }

    // Holders are recycled, so both branches set the margin explicitly. In the fragment's
    // two-column grid, position 3 (3 % 2 = 1) is in the right column and gets the 8 dp gap.
    if (position % 2 == 0) {
      ViewUtils.setMargins(container, 0, 0, 0, 0)
    }
 else {
      ViewUtils.setMargins(container, ViewUtils.dpToPx(ctx, 8.0f), 0, 0, 0)
    }

    var photoUrl: kotlin.String? = item.imagePath
    if (photoUrl != null) {
      // Every space in the joined string is removed, so an imagePath of "/img/a b.png" ends in
      // "/img/ab.png".
      val fullUrl: kotlin.String =
          "https://shop.example".plus(item.imagePath).replace(" ", "")
      // the image request carries an extra header
      val headersBuilder = HeadersBuilder()
      // The GlideUrl pairs the URL with an X-App-Token header, whose value comes from
      // TokenStorage.header with UTF-8.
      val header: kotlin.String = TokenStorage.header(Charsets.UTF_8)
      headersBuilder.addHeader("X-App-Token", header)
      val glideUrl = HeaderUrl(fullUrl, headersBuilder.build())
      ViewUtils.setVisible(photo, true, false)
      glide.load(glideUrl).into(photo)
    }
 else {
      ViewUtils.setVisible(photo, false, false)
    }

    if (!wrapper.isFavorite) {
      glide.load(2131231555).into(favoriteIcon)
    }
 else {
      glide.load(2131231554).into(favoriteIcon)
    }

    // New listeners are made on every bind so a recycled holder acts on the item it now shows; the
    // third argument picks the callback.
    PhotoLoader.setOnClickAction(binding.itemContainer, ShopItemClickListener(this, item, 0))
    PhotoLoader.setOnClickAction(binding.secondaryButton, ShopItemClickListener(this, item, 1))
    PhotoLoader.setOnClickAction(favoriteIcon, CompositeCallback(wrapper, this, position, item, 1))
  }

  public override fun getItemCount(): Int = items.size
}
