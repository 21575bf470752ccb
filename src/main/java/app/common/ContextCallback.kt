package app.common

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.weltevik.managetogether.core.models.ProblemFormImage

/** Loads a form's photo into the photo viewer's page: a picked file as is, an uploaded one from its url. */
class ContextCallback(private val context: Context, private val kind: Int) : (ImageView, ProblemFormImage) -> Unit {
    override fun invoke(view: ImageView, image: ProblemFormImage) {
        Glide.with(context).load(image.path).into(view)
    }
}
