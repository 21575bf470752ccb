package app.screens

import androidx.fragment.app.Fragment
import com.weltevik.managetogether.core.models.MessageWrapper

/** The details of a message picked from a map cluster's list (the message details screen). */
class ClusterMessagesScreen(@JvmField val messagesWithCluster: MessageWrapper) : AppScreen(4) {
    private val screen = EposOrMessageScreen(messagesWithCluster, null)

    override fun createFragment(): Fragment? = screen.createFragment()

    override fun getFragmentTag(): String = screen.getFragmentTag()
}
