package app.viewmodel

import androidx.lifecycle.ViewModelStore

/**
 * Where a screen's view model lives: the store it is kept in and the owner of that store (the
 * fragment, or its activity when the view model is shared). getViewModel reads it. (Koin 3.1's
 * ViewModelOwner had this shape; Koin 3.5 takes the store owner instead.)
 */
class ViewModelFactory(val viewModelStore: ViewModelStore, val owner: Any?)
