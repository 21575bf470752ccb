/*
 * Returns a LayoutInflater built from the parent ViewGroup's context, so inflation uses that
 * context; instance is a single shared copy with arity 1.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

class LayoutInflaterProvider(arity: Int) : Lambda<LayoutInflater>(arity), (Any?) -> LayoutInflater {
    override fun invoke(value: Any?): LayoutInflater {
        val parent: View = value as ViewGroup
        val layoutInflater = LayoutInflater.from(parent.context)
        return layoutInflater
    }

    companion object {
        @JvmField
        val instance = LayoutInflaterProvider(1)
    }
}
