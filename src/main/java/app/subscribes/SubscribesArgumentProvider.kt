package app.subscribes

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The subscriptions view model's definition parameters: the state its fragment was opened with. */
class SubscribesArgumentProvider(private val fragment: SubscribesFragment) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder =
        parametersOf(fragment.arguments?.getString("state") ?: "")
}
