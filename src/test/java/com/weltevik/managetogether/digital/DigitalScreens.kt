package com.weltevik.managetogether.digital

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.welvodor.ExternalSystemScanFragment
import backend.BackendStub
import backend.DigitalRoutes
import com.weltevik.managetogether.R
import com.weltevik.managetogether.home.AppScreens
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The steps the digital account's tests share: a signed-in resident with a card, its hub, services and scanner. */
object DigitalScreens {

    fun shown(activity: Activity): List<String> =
        (activity as FragmentActivity).supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName }

    /** Signs in from the home screen, the stand-in gives the resident a card, and the side menu opens the hub. */
    fun hubWithCard(backend: BackendStub): Activity {
        val home = AppScreens.signIn(AppScreens.launchHome())
        DigitalRoutes.of(backend).issueCard(backend.user(AppScreens.USER))
        return AppScreens.openDrawerItem(home, "menu_item_11")
    }

    /** Taps the open button of the hub's service [name]. */
    fun openService(hub: Activity, name: String): Activity {
        val list = AppScreens.view<RecyclerView>(hub, "scrollable_filters")
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.service_name).text.toString() == name }
        row.findViewById<View>(R.id.service_open).performClick()
        AppScreens.idle()
        return AppScreens.front()
    }

    /** The camera allowed, the hub's card opens the scanner. */
    fun scanner(backend: BackendStub): Activity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        return AppScreens.click(hubWithCard(backend), "card_view")
    }

    /** The scanner in front reads [code], as its camera would. */
    fun scan(activity: Activity, code: String): Activity {
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ExternalSystemScanFragment>()
            .single().codeScanner!!.decode(code)
        AppScreens.idle()
        return AppScreens.front()
    }
}
