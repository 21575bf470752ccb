package app.shop3

import com.weltevik.managetogether.core.models.ShopItem

/**
 * One row of the shop catalog: the item and whether the user has it among the favourites.
 */
class ShopItemWrapper(val item: ShopItem, var isFavorite: Boolean)
