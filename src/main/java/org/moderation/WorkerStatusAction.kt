package org.moderation

/**
 * What a worker row's status buttons report: the worker's user uuid and whether the button was the
 * confirming one (true) or the declining one (false). The workers moderation screen sets it.
 */
typealias WorkerStatusAction = (String, Boolean) -> Unit
