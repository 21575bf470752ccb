package app.paging

/**
 * The host of the shop's pages (the shop screen), handed to the orders page it shows.
 */
interface PagingListener

/**
 * The shop's second page, the user's orders.
 */
typealias PagingFragment = ShopOrdersFragment

/**
 * The orders page under the name its status chips' handler (CheckedChangeHandler) uses.
 */
typealias ClickCallback = ShopOrdersFragment
