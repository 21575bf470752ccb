/*
 * Serializable wrapper around a private list of organization profiles with no public getter.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class GaldaviaInnSearchResponce(
    private val organizations: List<ProfileOrgData>
) : Serializable
