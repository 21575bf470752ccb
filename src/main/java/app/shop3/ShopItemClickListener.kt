/*
 * Handles clicks on one bound shop item and reads the adapter's callback only when the click
 * happens, so a callback set after binding is still used and a null callback does nothing.
 */
package app.shop3

import android.view.View
import com.weltevik.managetogether.core.models.ShopItem

public class ShopItemClickListener : Function1<View, Unit> {
  private val adapter: ShopAdapter

  private val item: ShopItem

  private val position: Int

  public constructor(adapter: ShopAdapter, item: ShopItem, position: Int) : super() {
    this.adapter = adapter
    this.item = item
    this.position = position
  }

  public override operator fun invoke(v: View) {
    // 0 forwards to the item click, any other value to the secondary click
    when(position) {
      0 -> adapter.onItemClick?.invoke(item)
      else -> adapter.onSecondaryClick?.invoke(item)
    }
  }
}
