/*
 * Key that wraps its own copy of a list plus a count; equality and hashing depend only on the list
 * contents.
 */
package app.cachekey;

import java.util.ArrayList;

public final class ListKey {
    public final ArrayList items;
    public final int count;

    public ListKey(ArrayList items, int count) {
        // Copying means later changes to the caller's list cannot alter this key's equality or
        // hash.
        this.items = new ArrayList(items);
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ListKey other) {
            return this.items.equals(other.items);
        }

        return false;
    }


    @Override
    public final int hashCode() {
        return this.items.hashCode() ^ Boolean.FALSE.hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + this.items + " }";
    }
}
