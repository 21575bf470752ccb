package ui.searchevents

import com.weltevik.managetogether.core.models.SettingsUserData

/** Property access to the setting's type and value, which the model keeps behind its getters. */
val SettingsUserData.typeId: Int get() = getTypeId()
val SettingsUserData.userVal: Int get() = getUserVal()
