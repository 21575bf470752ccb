/*
 * Called with a url, the tapped view and its position; kinds other than 2 do nothing.
 */
package A3

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment

// Image-list click handler; kind 2 opens the tapped picture's url in a viewer app.
class ImageClickLambda(
    val fragment: Fragment,
    val images: List<String>,
    val kind: Int,
) : (String?, ImageView, Int) -> Unit {

    override fun invoke(url: String?, view: ImageView, position: Int) {
        when (kind) {
            2 -> {
                // A null url falls back to images at position; if that is out of range too,
                // nothing starts.
                val target = url ?: images.getOrNull(position) ?: return
                fragment.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(target)).addCategory(Intent.CATEGORY_DEFAULT)
                )
            }
        }
    }
}
