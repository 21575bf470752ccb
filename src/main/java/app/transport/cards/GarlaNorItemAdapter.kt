package app.transport.cards

/** Transport cards list: listener gets the tapped card's cards when it is clicked. */
class GarlaNorItemAdapter {
    var listener: ((Any?) -> Unit)? = null
}
