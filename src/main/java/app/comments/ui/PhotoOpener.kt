/*
 * Opens the photo viewer at clickPosition with the host adapter's context and Glide. Because the
 * list and flag are read from Ref holders on each call, changes made after construction are seen.
 */
package app.comments.ui

import app.ui.PhotoViewerCallback
import app.ui.views.ViewUtils
import kotlin.jvm.internal.Ref

class PhotoOpener(
        val host: CommentAdapter,
        val photos: Ref.ObjectRef<List<String>>,
        val enabled: Ref.BooleanRef
    ) : Function3<String, Int, Int, Unit> {

    override fun invoke(photoUrl: String, clickPosition: Int, extra: Int) {
        ViewUtils.openPhotoViewer(
            photos.element,
            host.context,
            clickPosition,
            PhotoViewerCallback(host.glide, enabled.element)
        )
    }
}
