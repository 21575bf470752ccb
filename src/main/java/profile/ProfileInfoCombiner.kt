package profile

/** A combiner of two request results into a ProfileInfo (the Rx zip that ActionConsumer 14 applies). */
typealias ProfileInfoCombiner = (Any?, Any?) -> Any?
