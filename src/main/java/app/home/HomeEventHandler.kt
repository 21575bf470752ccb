/*
 * Turns one callback result into a change on MainViewModel, with the integer action code picking
 * which branch runs. Most branches write a received model into a LiveData field and skip null
 * values. Others start follow-up work through viewModel.runIfConnected with ScreenInvoker codes,
 * or navigate through the router. Every branch returns Unit, so the function type's Any result
 * carries no data.
 */
package app.home

import app.calendar2.ScreenFactory
import app.screens.MessagesNavigation

import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import com.weltevik.managetogether.core.models.News
import com.weltevik.managetogether.core.models.ProfileAvatar
import com.weltevik.managetogether.core.models.ProfileInfo
import com.weltevik.managetogether.core.models.StoryResult
import com.weltevik.managetogether.core.models.SystemData

import okhttp3.ResponseBody

import timber.log.Timber

class HomeEventHandler(
    val viewModel: MainViewModel,
    val action: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (action) {
            0 -> {
                viewModel.runIfConnected(viewModel.context, ScreenInvoker(viewModel, 6))
            }
            1 -> {
                val response = value as BasicResponse<*, *>?
                viewModel.categories.value = response?.data as List<Any?>? ?: emptyList<Any?>()
                // Stores the systems' system_lat_name values joined by commas, so two systems
                // named a and b give "a,b"; a null response stores an empty string and an empty
                // category list.
                viewModel.preferences.setDigitalSystems(
                    (response?.data as List<Any?>?)
                        ?.joinToString(",") { (it as DigitalExternalSystems).system_lat_name } ?: ""
                )
            }
            2 -> {
                viewModel.loadingEvent.value = true
            }
            3 -> {
                val text = value as String
                viewModel.preferences.setPushToken(text)
                // The token was just stored; ScreenInvoker 0 registers it for this device.
                viewModel.runIfConnected(viewModel.context, ScreenInvoker(viewModel, 0))
            }
            4 -> {
                val news = value as News?
                if (news != null) {
                    viewModel.news.value = news
                }
            }
            5 -> {
                val info = value as ProfileInfo?
                if (info != null) {
                    viewModel.profileInfo.value = info
                    val avatar: ProfileAvatar? = info.avatar
                    // The avatar is fetched only when it has style and accessories and the user is
                    // logged in. Without such an avatar the field is reset to an empty byte array,
                    // while such an avatar with no login leaves the previous value in place.
                    if (avatar != null && avatar.hasStyleAndAccessories()) {
                        val loadAvatar = ScreenInvoker(viewModel, 10)
                        if (viewModel.preferences.isLoggedIn) {
                            loadAvatar.invoke()
                        }
                    } else {
                        viewModel.avatar.value = ByteArray(0)
                    }
                }
            }
            6 -> {
                val result = value as StoryResult?
                if (result != null) {
                    viewModel.stories.value = result.results
                }
            }
            7 -> {
                val data = value as SystemData?
                if (data != null) {
                    viewModel.systemData.value = data
                }
            }
            8 -> {
                viewModel.selectionData.value = value as Pair<*, *>?
            }
            9 -> {
                viewModel.runIfConnected(viewModel.context, ScreenInvoker(viewModel, 8))
                viewModel.router.replaceScreen(ScreenFactory(5))
            }
            10 -> {
                viewModel.refreshEvent.value = true
            }
            11 -> {
                viewModel.menuItems.value = value as List<*>?
            }
            12 -> {
                // The cast allows no null, so this branch needs a non-null Throwable; the
                // ScreenInvoker 12 call and loadData both run before the error is logged.
                val error = value as Throwable
                viewModel.runIfConnected(viewModel.context, ScreenInvoker(viewModel, 12))
                viewModel.loadData()
                Timber.e(error)
            }
            13 -> {
                // bytes() reads the whole body into memory at once and closes it.
                viewModel.avatar.value = (value as ResponseBody).bytes()
            }
            else -> {
                // Any action code outside 0 to 13 ends up at this navigation.
                viewModel.router.navigateTo(MessagesNavigation(false, 2))
            }
        }
        return Unit
    }
}
