package app.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Inflates [layoutId] with this group's context; by default laid out against this group and not
 * attached to it (the adapter then adds the row itself).
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int, root: ViewGroup? = this, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, root, attachToRoot)
