package app.address

/** What hosts the live address screen (the pass screens' activity). */
interface AddressListener
