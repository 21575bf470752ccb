/*
 * Wraps one CategoryObject; equality and hashing follow that object.
 */
package app.ui

import com.weltevik.managetogether.core.models.CategoryObject

data class UpdateOpenDataCategory(val categoryObject: CategoryObject)
