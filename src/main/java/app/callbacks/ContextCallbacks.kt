package app.callbacks

import stories.StoriesViewModel

/** A view model's request run once the network is there; [kind] 17: the stories load. */
class ContextCallbacks(private val viewModel: StoriesViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.loadStories()
    }
}
