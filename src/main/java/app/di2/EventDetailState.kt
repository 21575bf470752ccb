package app.di2

import app.ui.ConfigHolder

/**
 * The state the news/event details screen (NewsDetailFragment) observes; it carries nothing of its own.
 */
open class EventDetailState : ConfigHolder()
