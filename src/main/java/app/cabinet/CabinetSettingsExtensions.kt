/*
 * Maps the server models' snake_case fields to the camelCase names the settings screen uses. It
 * also adds small view helpers: hiding and showing, dp conversion and margins through ViewUtils,
 * and row selection on YearSelectionAdapter.
 */
package app.cabinet

import android.view.View
import com.weltevik.managetogether.core.models.ProfileData
import com.weltevik.managetogether.core.models.SettingsVisibilityData
import com.weltevik.managetogether.core.models.UserSettingsData

// Names the settings screen reads on the server models.
val SettingsVisibilityData.visibilityId: Int get() = visibility_id
val UserSettingsData.visibilityProfile: Int get() = visibility_profile
val UserSettingsData.visibilityComments: Int get() = visibility_comments
val UserSettingsData.visibilitySphereActivity: Int get() = visibility_sphere_activity
val UserSettingsData.visibilityStayAddr: Int get() = visibility_stay_addr
val UserSettingsData.visibilityAchievs: Int get() = visibility_achievs
val ProfileData.sphereActivity: String? get() = sphere_activity
/**
 * This property is read and write: setting sphereActivityId writes straight through to the model's
 * field.
 */
var ProfileData.sphereActivityId: Int?
    get() = sphere_activity_id
    set(value) { sphere_activity_id = value }

/** Marks [position] as the checked row and redraws the list. */
fun YearSelectionAdapter.setSelectedPosition(position: Int) {
    selectedPosition = position
    // Every row is rebound, not just the new one, so the row that was checked before is redrawn as
    // well.
    notifyDataSetChanged()
}

fun View.gone() { visibility = View.GONE }
fun View.visible() { visibility = View.VISIBLE }

fun android.content.Context.dp(value: Float): Int = app.ui.views.ViewUtils.dpToPx(this, value)
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) = app.ui.views.ViewUtils.setMargins(this, left, top, right, bottom)
