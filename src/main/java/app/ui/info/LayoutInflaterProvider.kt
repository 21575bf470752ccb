/*
 * Gives a LayoutInflater from the parent's context; the parent must be a ViewGroup, and one shared
 * instance is kept.
 */
package app.ui.info

import android.view.LayoutInflater
import android.view.ViewGroup

class LayoutInflaterProvider : (Any?) -> LayoutInflater {
    override fun invoke(parent: Any?): LayoutInflater =
        LayoutInflater.from((parent as ViewGroup).context)

    companion object {
        val instance: LayoutInflaterProvider = LayoutInflaterProvider()
    }
}
