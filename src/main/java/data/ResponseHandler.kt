package data

/** A response mapper chosen by kind (ResponseMapper). */
typealias ResponseHandler = app.repository.ResponseMapper

/** A response mapper as a request's Rx map step. */
typealias ResponseHandlerAdapter = app.adapters.FunctionAdapter
