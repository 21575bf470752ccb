package app.drafts.adapter

/** A click/result callback (DelegatingCallback's default kinds hand their value to it). */
typealias ClickCallback = (Any?) -> Unit
