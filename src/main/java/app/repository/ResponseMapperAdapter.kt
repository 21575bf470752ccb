package app.repository

/** A response mapper (ResponseMapper) as a request's Rx map step. */
typealias ResponseMapperAdapter = app.adapters.FunctionAdapter
