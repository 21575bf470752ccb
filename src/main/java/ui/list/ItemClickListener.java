/*
 * Click listener for one image row that adds the item to or removes it from the adapter's items
 * list, then passes that list to the adapter's selection handler if one is set. A row already
 * selected is always removed; an unselected one is added only when the adapter's selector allows
 * it.
 */
package ui.list;

import app.ui.handlers.SelectionHandler;
import handlers.SelectionPredicate;
import items.ImageItem;

import android.view.View;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {

    public final ListAdapterSource adapter;
    public final boolean isSelected;
    public final ImageItem item;
    public final int position;

    public ItemClickListener(ListAdapterSource listAdapterSource, boolean isSelected, ImageItem item, int position) {
        this.adapter = listAdapterSource;
        this.isSelected = isSelected;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ListAdapterSource listAdapterSource = this.adapter;
        ArrayList arrayList = listAdapterSource.items;
        SelectionPredicate selectionPredicate = listAdapterSource.selector;
        Boolean valueOf = Boolean.valueOf(this.isSelected);
        // The selector is called with the current selection state on every click, even though its
        // answer is used only when the row is unselected.
        boolean invoke = (Boolean) selectionPredicate.invoke(valueOf);

        if (this.isSelected) {
            new ItemUpdateTask(listAdapterSource, this.item, this.position, 1).run();
            SelectionHandler selectionHandler = listAdapterSource.handler;
            if (selectionHandler != null) {
                selectionHandler.invoke(arrayList);
            }
        } else if (invoke) {
            new ItemUpdateTask(listAdapterSource, this.item, this.position, 0).run();
            SelectionHandler selectionHandler2 = listAdapterSource.handler;
            if (selectionHandler2 != null) {
                selectionHandler2.invoke(arrayList);
            }
        }
    }
}
