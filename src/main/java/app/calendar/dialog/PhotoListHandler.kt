/*
 * Opens a full-screen photo gallery after a photo click in one of three fragments, chosen by type.
 * The stored list holds the photos, and the callback's second argument gives the position to start
 * at. The first and third arguments are cast but not used. Type 0 and the fallback show a plain
 * gallery, while type 1 also hides the system bars and passes a callback tied to the message
 * screen.
 */
package app.calendar.dialog

import androidx.fragment.app.Fragment
import app.callbacks.ResponseCallback
import app.telraro.EcoActionInfoFragment
import app.rx.tasks.MessageActions
import app.rx.tasks.MessageDetailsFragment
import app.ui.ImageLoadAction
import app.ui.views.ViewUtils
import app.ui3.setNavigationBarVisible
import app.ui3.setStatusBarVisible
import com.bumptech.glide.Glide
import com.weltevik.managetogether.core.models.Comment

class PhotoListHandler(
    val fragment: Fragment,
    val list: Any?,
    val type: Int
) :
    (Any?, Any?, Any?) -> Any {

    /**
     * The fragment is cast to the class the type expects, so a mismatch throws. The value returned
     * is whatever the gallery call returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (type) {
            0 ->
                return (fragment as EventDetailFragment).run {
                    @Suppress("UNCHECKED_CAST")
                    val photo = list as List<String>
                    val url = p1 as String
                    val position = p2 as Int
                    p3 as Int
                    val context = requireContext()
                    val glide = this.glide
                    ViewUtils.showPhotoGallery(
                        photo,
                        context,
                        position,
                        ImageLoadAction(glide, 0)
                    )

                }
            1 ->
                return (fragment as MessageDetailsFragment).run {
                    val comment = list as Comment
                    val url = p1 as String
                    val position = p2 as Int
                    p3 as Int
                    // Status and navigation bars are hidden before the gallery opens; nothing here
                    // shows them again.
                    setStatusBarVisible(false)
                    setNavigationBarVisible(false)
                    val context = requireContext()
                    val glide = this.glide
                    // Here list is a Comment, not a list. Its photos come from attrs_json, and an
                    // empty list is used when any step of that chain is null.
                    ViewUtils.showPhotoGalleryWithAction(
                        comment.attrs_json?.photo?.field_value ?: arrayListOf<String>(),
                        context,
                        position,
                        ResponseCallback(
                            1,
                            MessageActions(this, 9)
                        ),
                        ImageLoadAction(glide, 2)
                    )
                }
            else ->
                return (fragment as EcoActionInfoFragment).run {
                    @Suppress("UNCHECKED_CAST")
                    val photo = list as List<String>
                    val url = p1 as String
                    val position = p2 as Int
                    p3 as Int
                    val context = requireContext()
                    // Unlike the other branches, Glide is obtained from the fragment's context
                    // instead of from a glide property.
                    val glide = Glide.with(this.requireContext())
                    ViewUtils.showPhotoGallery(
                        photo,
                        context,
                        position,
                        ImageLoadAction(glide, 0)
                    )

                }
        }
    }
}
