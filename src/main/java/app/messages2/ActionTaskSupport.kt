package app.messages2

import app.api.MobileApi
import app.models.DigitalAccountViewModel
import app.repository.AppRepository
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import com.weltevik.managetogether.core.models.Problem

/** The code an external system is opened by ("epos", "events", "sport_everyone" ...). */
val DigitalExternalSystems.code: String get() = system_lat_name

/** Opens the events of an external system on the tab [categoryIndex]. */
fun DigitalAccountViewModel.openEvents(system: DigitalExternalSystems, categoryIndex: Int) =
    linkExternalSystem(system, categoryIndex)

/** "Sport for everyone" opens the open-data categories. */
fun DigitalAccountViewModel.openSportEveryone() = requestOpenDataCategory()

/** A problem's parent in the form's theme tree: its category. */
val Problem.parentId: Int get() = categoryId

/** A problem's own id in the form's theme tree: its theme. */
val Problem.id: Int? get() = themeId

/** The additional fields of a theme's form, loaded for the theme id [fieldInitLoad]. */
fun MobileApi.sendFormAdditional(
    text: String, category: Int, theme: Int?, formType: String, fieldInitLoad: Int, token: String, xToken: String
) = sendFormAdditional(text, category, theme, formType, fieldInitLoad.toString(), token, xToken)

/** After the push token is saved, the device is registered with it for pushes. */
fun AppRepository.authorize(pushToken: String) = registerDevice(pushToken)
