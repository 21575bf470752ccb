package com.weltevik.managetogether.core.common.delegate

import app.viewbinding.FragmentViewBindingDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * [FragmentViewBindingObserver] attaches a [ViewBindingDestroyObserver] to every view lifecycle of the fragment
 * */
class FragmentViewBindingObserver(private val property: FragmentViewBindingDelegate<*>) :
    DefaultLifecycleObserver {
    /**
     * The fragment's view can be created and destroyed many times while the fragment lives; each
     * new view lifecycle gets its own destroy observer.
     */
    override fun onCreate(owner: LifecycleOwner) {

        property.fragment.viewLifecycleOwnerLiveData.observe(
            property.fragment
        ) {
            // The view lifecycle owner is null while the fragment has no view.
            it?.lifecycle?.addObserver(ViewBindingDestroyObserver(property))
        }
    }
}
