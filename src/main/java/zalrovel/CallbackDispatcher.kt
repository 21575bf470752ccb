package zalrovel

/** The drafts screens name the shared listener class CallbackDispatcher; it is [DelegatingCallback]. */
typealias CallbackDispatcher = DelegatingCallback
