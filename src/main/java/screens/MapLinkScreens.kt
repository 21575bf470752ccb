package screens

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.screens.AppScreen

/** The map details' way into the login (ESIA when true). */
typealias ShowEsiaLogin = app.screens.LogInNavigation

/** Opens [url] in whatever app handles ACTION_VIEW for it (the open data object's page). */
class OpenExternalLink(private val url: String) : AppScreen(4) {
    override fun createIntent(activity: FragmentActivity): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
