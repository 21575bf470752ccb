package app.filter.ui2

/** The filter values sheet under the name the view-model provider gives it (ViewModelCreator's last branch). */
typealias FilterResultFragment = FilterBottomSheet2
