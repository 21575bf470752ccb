package app.problemform

import app.calendar2.ScreenFactory
import app.screens.AppSettingsStore
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ClusterObject
import com.weltevik.managetogether.core.models.ProblemAddressComment

/*
 * The names the address step reads on the form's navigation, on a map object found near the
 * point and on a problem reported at the address.
 */

/** Runs a navigation step on the router (the address step goes back or to the form's last step). */
fun AppSettingsStore.navigate(step: (AppSettingsStore) -> Unit) = step(this)

/** Goes back to the previous screen. */
fun AppSettingsStore.popBackStack() = exit()

/** Opens a step of the problem form by its destination id: the result step is the final form. */
fun AppSettingsStore.navigate(destination: Int) {
    if (destination == R.id.problemResultFragment) navigateTo(ScreenFactory(11))
}

/** A map object near the point: its id, its name as the address, and its coordinates as sent. */
val ClusterObject.id: Long get() = obj_id.toLong()
val ClusterObject.address: String get() = obj_name
val ClusterObject.latitude: String? get() = obj_lat
val ClusterObject.longitude: String? get() = obj_lng

/** A problem reported at the address, by its number. */
val ProblemAddressComment.id: Int? get() = commentNumber

/** Reports a screen event of the form. */
fun analytics.AnalyticsReporter.log(event: String) = trackEvent(event)

/** Shows the problems reported at the address in the sheet. */
fun app.adapter.item.CommentAdapter.submitList(items: List<Any?>) = updateData(items)
