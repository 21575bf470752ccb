/*
 * Feeds the how-to pager one page per onboarding drawable, loading each image through Glide into
 * the page's image view.
 */
package app.howto.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.weltevik.managetogether.R
import app.binding.ImageRowBinding
import com.weltevik.managetogether.presentation.how_to.HowToActivity

internal class HowToPagesAdapter(private val activity: HowToActivity) : RecyclerView.Adapter<HowToPageViewHolder>() {
    /**
     * The page count and the last index that both listeners compare against come from this array.
     * With six entries the last index is 5, so adding an entry adds a page and moves the got-it
     * step.
     */
    val pageImages = intArrayOf(
        R.drawable.onboard_1,
        R.drawable.onboard_2,
        R.drawable.onboard_3,
        R.drawable.onboard_4,
        R.drawable.onboard_5,
        R.drawable.onboard_6
    )

    override fun getItemCount(): Int = pageImages.size

    override fun onBindViewHolder(viewHolder: HowToPageViewHolder, position: Int) {
        Glide.with(activity).load(pageImages[position]).into(viewHolder.binding.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HowToPageViewHolder {
        val binding = ImageRowBinding.inflate(LayoutInflater.from(parent.context), parent)
        return HowToPageViewHolder(binding)
    }
}
