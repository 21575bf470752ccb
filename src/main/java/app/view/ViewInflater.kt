package app.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates a layout with the LayoutInflater of the given view's context (the adapters pass their
 * parent both as the context source and as the root).
 */
object ViewInflater {
    @JvmStatic
    fun inflate(source: View, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(source.context).inflate(layoutId, root, attachToRoot)
}
