package app.common

/** A request's hook chosen by kind (dismiss, register, log): CommonCallback. */
typealias CommonAction = galdavia.organization2.CommonCallback
