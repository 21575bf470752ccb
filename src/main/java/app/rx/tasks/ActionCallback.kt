/*
 * Adapts a three-argument callback to one of two fragments chosen by target. Target 0 treats kind
 * as a MessageDetailsFragment and runs LikeToggleAction through viewModel.runIfConnected. Any
 * other target treats kind as a PhotoGalleryFragment and loads a photo. Mismatched argument or
 * fragment types throw ClassCastException.
 */
package app.rx.tasks

import app.gallery.PhotoGalleryFragment
import app.ui.BaseFragment
import app.ui.PhotoLoader.loadPhoto

class ActionCallback(
    private val kind: BaseFragment<*>,
    private val target: Int
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (target) {
            0 -> {
                val state = p1 as Int
                val context = p2 as Int
                val cornerPosition = p3 as Boolean
                with(kind as MessageDetailsFragment) {
                    viewModel.runIfConnected(viewModel.context, {
                        // p3 is passed before p2 here, so the constructor receives the first Int,
                        // the Boolean, then the second Int.
                        LikeToggleAction(viewModel, state, cornerPosition, context).invoke()
                    })
                }
            }
            else -> {
                val photoId = p1 as String
                val optionState = p2 as Int
                val inputMethodManager = p3 as Int
                with(kind as PhotoGalleryFragment) {
                    currentPhotoIndex = optionState
                    loadPhoto(glide, binding.image, photoId, inputMethodManager)
                }
            }
        }
    }
}
