package lanvonia

/** The eco action form request's hooks as Rx Consumers. */
typealias EcoHandlerAdapter = adapters.LambdaAdapter
