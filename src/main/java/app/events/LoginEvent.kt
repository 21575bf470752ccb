package app.events

/** Bus event of the login page: [success] false when the page reports the check is over without a sign-in. */
data class LoginEvent(val success: Boolean)
