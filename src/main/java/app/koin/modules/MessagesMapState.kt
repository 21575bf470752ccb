package app.koin.modules

import app.ui.ConfigHolder

/** State of the messages map screen (its load mode), held by MapViewModel. */
class MessagesMapState : ConfigHolder()

/** The name MapViewModel and MessagesObserver give the same state. */
typealias FragmentResultListener2 = MessagesMapState
