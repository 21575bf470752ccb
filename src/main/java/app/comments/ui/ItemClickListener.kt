package app.comments.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ResultAdapter
import app.melmetra.MelmeTraAdapter

// One listener type shared by several adapters; kind selects which adapter's item callback runs.
class ItemClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    /**
     * kind 0 expects a PhotoAdapter, 1 a MelmeTraAdapter, any other value a ResultAdapter; a
     * mismatched adapter throws ClassCastException on click.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> (adapter as PhotoAdapter).onItemClick.invoke(position)
            1 -> {
                val melmeTraAdapter = adapter as MelmeTraAdapter
                // position is fixed when the listener is built, so items must still have that
                // index when the click arrives.
                melmeTraAdapter.onItemClickListener?.invoke(melmeTraAdapter.items[position])
            }
            else -> {
                val resultAdapter = adapter as ResultAdapter
                resultAdapter.newsAdapter?.invoke(position)
            }
        }
    }
}
