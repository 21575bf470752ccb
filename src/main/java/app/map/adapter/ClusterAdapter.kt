/*
 * Shows each entry of clusters as one text row labelled with its clusterObject name. Each row is
 * built from an inflated layout that must contain one text child. Its click is handed to a
 * DispatchLambda that holds the row's position and this adapter.
 */
package app.map.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.TextLinearBinding
import app.calendar.dialog.DispatchLambda
import app.ui.setOnClickAction
import app.ui.views.ViewInflater
import com.weltevik.managetogether.core.models.MapObjectData

internal class ClusterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the adapter is first queried, or reading it throws
     * UninitializedPropertyAccessException. Every element is cast to MapObjectData when it is
     * bound.
     */
    lateinit var clusters: ArrayList<Any>
    lateinit var onItemClick: (Any?) -> Any

    override fun getItemCount(): Int =
        clusters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = ViewInflater.inflate(parent, 2131558666, parent, false)
        val textView = ViewBindings.findChildViewById<TextView>(view, 2131363132)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363132))

        return ClusterViewHolder(
            TextLinearBinding(
                view as LinearLayout,
                textView,
                1
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        with(holder as ClusterViewHolder) {

            // A null clusterObject leaves the row's text empty.
            binding.textView.text = (clusters[position] as MapObjectData).clusterObject?.obj_name

            itemView.setOnClickAction(DispatchLambda(position, 10, this@ClusterAdapter))
        }
    }
}
