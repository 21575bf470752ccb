package gesture

import android.view.View

/**
 * Long-press target of GestureHandler kind 0: a long press on [anchorView] is handed to
 * [longClickListener].
 */
class LanvoNiaViewModel(val anchorView: View) {
    var longClickListener: View.OnLongClickListener? = null
}
