package app.home

import galdavia.organization2.CommonCallback

import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.News
import com.weltevik.managetogether.core.models.ProfileAvatar
import com.weltevik.managetogether.core.models.ProfileInfo
import com.weltevik.managetogether.core.models.StoryResult
import com.weltevik.managetogether.core.models.SystemData

import directions.MenuDirection

import logging.Logger

import navigation.MessagesDirection

import network.BinaryResponse

import tasks.ValueAction

/**
 * Acts as one callback type whose behaviour is chosen by action; the code passed in must match the
 * value type each branch casts to.
 */
class HomeEventHandler(
    val viewModel: HomeViewModel,
    val action: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (action) {
            0 -> {
                viewModel.execute(viewModel.requestScope, HomeViewModelAction(viewModel, 6))
            }
            // A null response or null data gives an empty list and saves an empty string.
            1 -> {
                val response = value as BasicResponse<*>?
                viewModel.categories.value = response?.data as List<Any?>? ?: emptyList<Any?>()
                viewModel.preferences().saveListValue(
                    (response?.data as List<Any?>?)
                        ?.joinToString(",", transform = CommonCallback(23)) ?: ""
                )
            }
            2 -> {
                viewModel.loadingEvent.value = true
            }
            // A null or non-String value throws ClassCastException here.
            3 -> {
                val text = value as String
                viewModel.preferences().saveStringValue(text)
                viewModel.execute(viewModel.requestScope, ValueAction(20, viewModel, text))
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
                    // The avatar is fetched only for an authorized user; when unauthorized the
                    // current avatar value stays as it is.
                    if (avatar != null && avatar.hasImage) {
                        val loadAvatar = HomeViewModelAction(viewModel, 10)
                        if (viewModel.preferences().isAuthorized()) {
                            loadAvatar.invoke()
                        }
                    } else {
                        // An empty array marks the absence of an avatar image.
                        viewModel.avatar.value = ByteArray(0)
                    }
                }
            }
            6 -> {
                val result = value as StoryResult?
                if (result != null) {
                    viewModel.stories.value = result.stories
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
                viewModel.execute(viewModel.requestScope, HomeViewModelAction(viewModel, 8))
                viewModel.router().replace(MenuDirection(5))
            }
            10 -> {
                viewModel.refreshEvent.value = true
            }
            11 -> {
                viewModel.menuItems.value = value as List<*>?
            }
            // On failure, the same retry action is scheduled and data is reloaded before the error
            // is logged.
            12 -> {
                val error = value as Throwable
                viewModel.execute(viewModel.requestScope, HomeViewModelAction(viewModel, 12))
                viewModel.loadData()
                Logger.error(error)
            }
            13 -> {
                viewModel.avatar.value = (value as BinaryResponse).bytes()
            }
            else -> {
                viewModel.router().navigate(MessagesDirection(false, 2))
            }
        }
        return Unit
    }
}
