package app.feed

import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.LoadState

/**
 * Base of the screens whose feed loads page by page from the backend (the profile gifts pages):
 * the repository the pages load through, and the load state the screen's progress follows.
 */
abstract class BaseFeedViewModel(@JvmField val repository: AppRepository) : BaseViewModel() {
    val loadState = MutableLiveData<LoadState>()
}
