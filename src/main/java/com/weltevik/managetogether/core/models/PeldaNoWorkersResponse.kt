/*
 * Groups organizationName, GaldaviaListStatus entries and PeldaNoWorker users; unlike the other
 * models here, not Serializable.
 */
package com.weltevik.managetogether.core.models

data class PeldaNoWorkersResponse(
    val organizationName: String,
    val statuses: List<GaldaviaListStatus>,
    val users: List<PeldaNoWorker>
)
