package app.openobject.ui

/** The open-data object's screen of ViewModelLazyFactory 1 is ObjectInfoFragment. */
typealias OpenDataObjectFragment = ObjectInfoFragment
