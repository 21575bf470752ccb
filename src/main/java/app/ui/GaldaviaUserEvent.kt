package app.ui

import com.weltevik.managetogether.core.models.GaldaviaUser

/**
 * Bus event (RequestFactory): the pass service's user data arrived; the pass sign-in screens take it over.
 */
data class GaldaviaUserEvent(val user: GaldaviaUser?)
