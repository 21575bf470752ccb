/*
 * Lists legend entries as rows of a tinted image and a label. Each row's two views are looked up
 * when the holder is created. Binding tints the image with the entry's color string and writes its
 * name.
 */
package app.map.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemLegendBinding
import app.ui.views.ViewInflater
import com.weltevik.managetogether.core.models.OpenDataLegend

internal class LegendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be set before the first getItemCount call. Every element must be an OpenDataLegend, or
     * binding throws ClassCastException.
     */
    lateinit var legends: ArrayList<Any>

    override fun getItemCount(): Int =
        legends.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = ViewInflater.inflate(parent, 2131558668, parent, false)
        // Holds the ID being looked up at each moment, so the exception below names the first
        // absent child: the image is checked first, then the text.
        var missingId = 2131362433
        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362433)
        if (imageView != null) {
            missingId = 2131363117
            val textView = ViewBindings.findChildViewById<TextView>(view, 2131363117)
            if (textView != null) {
                return LegendViewHolder(
                    ItemLegendBinding(
                        view as LinearLayout,
                        imageView,
                        textView,
                        1
                    )
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        with(holder as LegendViewHolder) {

            (legends[position] as OpenDataLegend).let {

                // Color.parseColor accepts strings such as "#FF0000" or "#80FF0000" and throws
                // IllegalArgumentException on one it cannot parse. The whole image is tinted with
                // that single color.
                ImageViewCompat.setImageTintList(binding.imageView, ColorStateList.valueOf(Color.parseColor(it.color)))
                binding.textView.text = it.name
            }
        }
    }
}
