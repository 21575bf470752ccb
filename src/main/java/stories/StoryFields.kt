package stories

import app.repository.SessionStorage
import app.ui.BaseViewModel
import com.weltevik.managetogether.core.models.StoryModel
import com.weltevik.managetogether.core.models.StoryPhoto

/** The story's fields under the names the stories screen reads. */
val StoryModel.photos: ArrayList<StoryPhoto>? get() = result_photos

val StoryModel.title: String? get() = result_name

val StoryModel.id: Int? get() = result_id

val StoryModel.link: String? get() = result_link

/** The photo's picture (the full size, else the large one). */
val StoryPhoto.url: String? get() = full ?: high

/** A "before" photo (the label shows which of the pair it is). */
val StoryPhoto.active: Boolean get() = is_before == true

/** The stored session of the user. */
fun BaseViewModel.sessionStorage(): SessionStorage = preferences()

/** The ids of the stories the user has seen. */
fun SessionStorage.seenStories(): HashSet<String> = seenStories

fun SessionStorage.deviceId(): String = getDeviceId()

/** An internal story leads to a comment in the app rather than to a web page. */
val StoryModel.isInternal: Boolean get() = isComment()

/** The app's event bus. */
fun StoriesViewModel.eventBus(): app.ui.RequestFactory = org.koin.core.context.GlobalContext.get().get()

/** Puts an event on the bus. */
fun app.ui.RequestFactory.post(event: Any) = publish(event)

/** Runs [action] when the device is online (see BaseViewModel.runIfConnected). */
fun BaseViewModel.runWithContext(context: android.content.Context, action: () -> Unit) = runIfConnected(context, action)
