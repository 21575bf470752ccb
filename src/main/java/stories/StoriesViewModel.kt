/*
 * Holds the story list and the player's position for StoriesFragment. The seen ids are read from
 * session storage when the view model is built; the fragment adds to them and saves them.
 * loadStories fetches the results on the io scheduler and sets storiesLiveData on the main thread,
 * using an empty list when the results are null. currentStory and currentPhotos both read stories
 * at index.
 */
package stories

import app.callbacks.ContextCallbacks
import app.ui.BaseUiState
import app.ui.BaseViewModel
import app.repository.AppRepository
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.weltevik.managetogether.core.models.StoryModel
import com.weltevik.managetogether.core.models.StoryPhoto
import sorting.ItemComparator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class StoriesViewModel constructor(
    private val networkRepository: AppRepository,
    private val context: Context
) : BaseViewModel() {
    var stories: ArrayList<*>? = null

    private val state = BaseUiState()

    var index = 0
    var photoIndex = 0
    /**
     * This is read when the view model is built, before the init block runs.
     */
    val seenIds = sessionStorage().seenStories()

    val storiesLiveData = MutableLiveData<Any>()

    /** The repository, under the name the stories request (ActionDispatcher 17) reads it by. */
    val repository: AppRepository get() = networkRepository

    init {
        runWithContext(context, ContextCallbacks(this, 17))
        sessionStorage().deviceId()
    }

    override fun createState(): BaseUiState {
        return state
    }

    /** Loads the stories (the user's results) into storiesLiveData; a failure is logged. */
    fun loadStories() {
        addDisposable(networkRepository.apiService.getResults(sessionStorage().token, AppRepository.deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ storiesLiveData.value = it.data.results ?: ArrayList<StoryModel>() }, { Timber.e(it) }))
    }

    fun currentStory(): StoryModel? {
        val k = stories
        if (k != null) {
            // index must be within the list. A null list gives null instead of throwing.
            return (k[index] as StoryModel?)
        }
        return null
    }

    fun currentPhotos(): ArrayList<StoryPhoto>? {
        val stories = this.stories
        if (stories != null) {
            val story = stories[index] as StoryModel?
            if (story != null) {
                val photos = story.photos
                // The photos are sorted in place on every call, so the model's own list keeps the
                // sorted order. A list of one or no photos is left as it is.
                if (photos != null && photos.size > 1) {
                    photos.sortWith(ItemComparator(2))
                }
            }
        }
        val stories1 = this.stories
        if (stories1 != null) {
            val story = stories1[index] as StoryModel?
            if (story != null) {
                return story.photos
            }
        }
        return null
    }
}
