/*
 * Row holder with no binding; it only hands the given view to RecyclerView.
 */
package app.openobject.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder extends RecyclerView.ViewHolder {
    public PlainViewHolder(View view) {
        super(view);
    }
}
