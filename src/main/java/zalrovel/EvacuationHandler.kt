package zalrovel

/** A handler DispatchAdapter's kinds without a case of their own hand their value to. */
interface EvacuationHandler : (Any?) -> Any?
