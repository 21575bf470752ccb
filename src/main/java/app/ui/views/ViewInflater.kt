package app.ui.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates a row layout with the parent's context (the adapters' onCreateViewHolder call).
 */
object ViewInflater {
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

    /**
     * Inflates a row through its binding's inflate function, with the parent's inflater.
     */
    @JvmStatic
    fun <B> inflate(parent: ViewGroup, bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> B, attachToParent: Boolean): B =
        bindingInflater(LayoutInflater.from(parent.context), parent, attachToParent)
}
