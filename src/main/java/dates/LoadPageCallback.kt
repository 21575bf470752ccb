package dates

import app.dates.DatesViewModel

/**
 * Success callback of the idea like request (SubscriptionAction): posts the liked idea's
 * [position] to emptySubject, whose observer flips the idea's like and redraws its row.
 */
class LoadPageCallback(private val viewModel: DatesViewModel, private val position: Int, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        viewModel.emptySubject.value = position
    }
}
