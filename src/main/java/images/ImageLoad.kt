package images

import android.widget.ImageView
import app.images.load

/** Loads [url] into the view (see app.images.load). */
fun ImageView.loadImage(url: String?, placeholder: Int?) = load(url, placeholder)
