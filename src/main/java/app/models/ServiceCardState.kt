package app.models

/**
 * States of the digital account card section: CardSuccess, CardError, MessageState, ErrorElse.
 */
abstract class ServiceCardState
