package app.koin.modules

import org.koin.core.definition.Definition

/**
 * The definition that ArityLambda [kind] builds, typed for Koin's DSL (single, factory, viewModel).
 */
fun <T> definition(kind: Int): Definition<T> = definition(ArityLambda(kind))

/**
 * A (scope, parameters) -> instance function object as a Koin definition of T.
 */
@Suppress("UNCHECKED_CAST")
fun <T> definition(build: Function2<*, *, *>): Definition<T> = build as Definition<T>
