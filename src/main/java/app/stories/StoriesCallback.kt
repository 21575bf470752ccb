package app.stories

import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.StoryModel
import com.weltevik.managetogether.core.models.StoryResult
import stories.StoriesViewModel

/**
 * The stories load's result (ActionDispatcher 17): the user's results go to the view model's
 * storiesLiveData, none as an empty list.
 */
class StoriesCallback(private val viewModel: StoriesViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        @Suppress("UNCHECKED_CAST")
        val data = (response as BasicResponse<StoryResult, *>).data
        viewModel.storiesLiveData.value = data?.results ?: ArrayList<StoryModel>()
    }
}
