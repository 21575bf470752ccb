package app.ui

import java.io.Serializable

/**
 * Bus event: the message filters changed, so the filtered list is opened again from scratch. It
 * travels in the new list screen's arguments, hence Serializable. Carries no data.
 */
class FilterEvent : Serializable
