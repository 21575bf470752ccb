package app.common

/** Close listener of a confirm dialog whose closing needs no follow-up (25: the theme trust message). */
typealias DialogLambda = messages.DialogCallback
