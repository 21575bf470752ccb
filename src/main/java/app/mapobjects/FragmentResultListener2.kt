package app.mapobjects

/** The listener a problem form's save request hands its outcome to (ResponseHandler 0 and 1). */
typealias FragmentResultListener2 = results.ResultCallback
