package app.calendar3

/** The view model whose loaded items a screen clears (ComponentSupplier 15): the calendar's. */
typealias AddressViewModel = CalendarViewModel
