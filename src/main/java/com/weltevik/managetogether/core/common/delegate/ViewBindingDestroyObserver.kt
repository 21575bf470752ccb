/*
 * When the observed view lifecycle is destroyed, this removes the root view's window-insets
 * listener and then clears the binding. The order matters because the root is reachable only
 * through the binding.
 */
package com.weltevik.managetogether.core.common.delegate

import app.viewbinding.FragmentViewBindingDelegate
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ViewBindingDestroyObserver(private val property: FragmentViewBindingDelegate<*>) :
    DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        property.binding?.root?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        property.binding = null

    }
}
