/*
 * Rows come from item_user_rank, with their three text views looked up once in each holder and
 * reused on every bind; the row count is the size of ranks at the time of the call.
 */
package achievements

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.views.ViewInflater
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ProfileRankData

/**
 * The user ranks a dialog lists (AppDialogFragment, AdapterType.UserRank): each rank's name, description and the
 * points it takes. The dialog fills [ranks] and refreshes the adapter.
 */
class UserRankAdapter(val context: Context) : RecyclerView.Adapter<UserRankAdapter.RankViewHolder>() {

    val ranks = ArrayList<ProfileRankData>()

    class RankViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // These ids must exist in item_user_rank, or findViewById returns null and the non-null
        // property fails at construction.
        val name: TextView = view.findViewById(R.id.rank_name)
        val description: TextView = view.findViewById(R.id.rank_description)
        val points: TextView = view.findViewById(R.id.rank_points)
    }

    override fun getItemCount(): Int = ranks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder =
        RankViewHolder(ViewInflater.inflate(parent, R.layout.item_user_rank, parent, false))

    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        val rank = ranks[position]
        holder.name.text = rank.rank_name
        holder.description.text = rank.rank_descr
        // The points go through the rank_points format string, so its placeholder must accept the
        // type of points.
        holder.points.text = context.getString(R.string.rank_points, rank.points)
    }
}
