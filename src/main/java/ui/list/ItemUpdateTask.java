/*
 * Runnable that either updates an adapter's item list at a row or forwards a profile operation to
 * DeviceProfileWriter, chosen by kind. The list constructor takes kind 0 to add or 1 to remove;
 * the writer constructor always sets kind 2, which reaches the default branch.
 */
package ui.list;

import items.ImageItem;

import androidx.profileinstaller.DeviceProfileWriter;

public final class ItemUpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int position;

    public ItemUpdateTask(ListAdapterSource listAdapterSource, ImageItem item, int position, int kind) {
        this.kind = kind;
        this.target = listAdapterSource;
        this.payload = item;
        this.position = position;
    }

    public ItemUpdateTask(DeviceProfileWriter writer, int op, Object profile) {
        this.kind = 2;
        this.target = writer;
        this.position = op;
        this.payload = profile;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                DeviceProfileWriter.a((DeviceProfileWriter)target, position, payload);
                return;
            case 1:
                ListAdapterSource listAdapter = (ListAdapterSource) target;
                ImageItem item = (ImageItem) payload;
                // ArrayList.remove drops only the first equal item and changes nothing if it is
                // absent; the row at position is notified either way.
                listAdapter.items.remove(item);
                listAdapter.notifyItemChanged(position);
                return;
            case 0:
                ListAdapterSource listAdapterDefault = (ListAdapterSource) target;
                ImageItem itemDefault = (ImageItem) payload;
                // add appends without checking, so adding an item already present leaves it in the
                // list twice.
                listAdapterDefault.items.add(itemDefault);
                listAdapterDefault.notifyItemChanged(position);
        }
    }
}
