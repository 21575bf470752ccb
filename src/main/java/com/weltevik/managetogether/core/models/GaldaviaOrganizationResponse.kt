/*
 * Serializable holder wrapping a list of GaldaviaMyOrganization entries in one field.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class GaldaviaOrganizationResponse(
    val organizations: List<GaldaviaMyOrganization>,
) : Serializable
