package app.calendar.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.weltevik.managetogether.R

/**
 * One page of an event's gallery (GalleryPagerAdapter): the picture at "position" of the "url"
 * list. Tapping it opens the whole gallery there when the page sits in the event card.
 */
class PhotoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_photo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val urls = arguments?.getStringArrayList("url").orEmpty()
        val position = arguments?.getInt("position") ?: 0
        val url = urls.getOrNull(position) ?: return
        Glide.with(this).load(url).into(view as ImageView)
        val card = parentFragment as? EventDetailFragment ?: return
        view.setOnClickListener { PhotoListHandler(card, urls, 0).invoke(url, position, 0) }
    }
}
