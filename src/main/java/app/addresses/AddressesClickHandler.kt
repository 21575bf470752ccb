/*
 * Serves as the adapter's selection listener: it takes the position it is given as an Int, removes
 * that row from the adapter's items and tells the list which rows shifted.
 */
package app.addresses

class AddressesClickHandler(
    private val fragment: AddressesFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val position = value as Int;
        val items = fragment.addressesAdapter.items;
        items.removeAt(position);
        fragment.addressesAdapter.notifyItemRemoved(position);
        fragment.addressesAdapter.notifyItemRangeChanged(position, items.size);
    }
}
