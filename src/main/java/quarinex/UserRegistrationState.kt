/*
 * Screen state carrying the registration data from a successful server response.
 */
package quarinex

import com.weltevik.managetogether.core.models.GaldaviaUserRegistration

data class UserRegistrationState(val data: GaldaviaUserRegistration):UiState()
