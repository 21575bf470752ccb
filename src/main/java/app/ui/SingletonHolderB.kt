package app.ui

/**
 * Bus event (RequestFactory): a new answer of the shop catalogue request ([response]), which the shop
 * screen's view model takes as its latest response.
 */
class SingletonHolderB(val response: Any?)
