package app.viewmodel2

/**
 * Implemented by the activity that hosts the sign-in web screens; they refuse to attach elsewhere.
 */
interface AuthListener
