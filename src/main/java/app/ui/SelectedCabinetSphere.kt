/*
 * Wraps one selected ActivityField; equality and hashing follow that field.
 */
package app.ui

import com.weltevik.managetogether.core.models.ActivityField

data class SelectedCabinetSphere(val sphere: ActivityField)
