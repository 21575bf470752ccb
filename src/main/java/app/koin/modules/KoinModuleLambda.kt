package app.koin.modules

import analytics.AnalyticsReporter
import app.welvodor.ExternalSystemScanViewModel
import app.list.FilteredListViewModel
import app.list.MessageListFragment
import app.list2.MyIdeasViewModel
import app.logging.ErrorLogger
import app.api.MobileApi
import app.navigation.ApiService
import app.navigation.ScreenNavigator
import app.repository.AppRepository
import app.repository.SessionStorage
import app.screens.AppSettingsStore
import app.shop2.SettingsPreferences
import app.garlanor.DialogTags
import app.ui.ApiClient
import app.ui.RequestFactory
import app.ui.SelectedCabinetSphere
import app.ui.SessionStore
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.IdeaCard
import com.weltevik.managetogether.core.models.IdeasResponse
import com.weltevik.managetogether.core.models.ShopItemMainResponse
import com.weltevik.managetogether.core.models.ShopItemResponse
import com.weltevik.managetogether.core.models.StoryResult
import com.weltevik.managetogether.core.models.ThemeAccessResponse
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import retrofit2.Retrofit

// Shared lambda: switchIndex picks the module setup, error logging, dialog dismissal or response mapping to run.
internal class KoinModuleLambda(val switchIndex: Int) : (Any?) -> Any? {
    /**
     * Each value of switchIndex expects one exact argument type; passing any other type fails the
     * unchecked cast with a ClassCastException rather than returning null.
     */
    override fun invoke(value: Any?): Any? = when (switchIndex) {
        0 -> {
            val module = value as Module
            // Factory kind means a fresh instance per request, so no state is shared between
            // screens.
            module.factory { EventDetailFragment() }
            // The list's message state comes in as the definition parameter.
            module.viewModel { params ->
                FilteredListViewModel(get(), get(), get(), params.get())
            }
            Unit
        }

        1 -> {
            val e = value as Throwable
            // Errors are logged and swallowed; Unit is returned so the caller continues without
            // rethrowing.
            ErrorLogger.log(e)
            Unit
        }

        2 -> {
            val module = value as Module
            module.factory<SessionStorage>(definition = definition(1))
            module.factory<AppRepository>(definition = definition(2))
            module.single<SessionStore>(definition = definition(3))
            module.single<ApiClient>(definition = definition(4))
            module.single<RequestFactory>(definition = definition(5))
            Unit
        }

        3 -> {
            val module = value as Module
            // One navigation set: ApiService holds the router, which holds the command buffer.
            module.single<ApiService>(definition = definition(6))
            module.single<AppSettingsStore>(definition = definition(7))
            module.single<ScreenNavigator>(definition = definition(8))
            Unit
        }

        4 -> {
            val module = value as Module
            // Registered by its class, so only one instance of each type exists, alongside the
            // other networking singletons.
            module.single<OkHttpClient>(definition = definition(9))
            module.single<Gson>(definition = definition(10))
            module.single<Retrofit>(definition = definition(11))
            module.single<MobileApi>(definition = definition(12))
            Unit
        }

        5 -> {
            val module = value as Module
            module.single<AnalyticsReporter>(definition = definition(13))
            Unit
        }

        6 -> {
            val appCompatDialogFragment = value as AppCompatDialogFragment
            // The companion reference is read but not used; the only effect of this branch is
            // dismissing the dialog.
            val appHelper = MessageListFragment.COMPANION
            appCompatDialogFragment.dismiss()
        }

        7 -> {
            val appCompatDialogFragment = value as AppCompatDialogFragment
            // The property is read and discarded; dismissal does not depend on it.
            val dialogProperty = SettingsPreferences.dialogProperty
            appCompatDialogFragment.dismiss()
        }

        8 -> {
            val appCompatDialogFragment = value as AppCompatDialogFragment
            val dialogProperty = SettingsPreferences.dialogProperty
            appCompatDialogFragment.dismiss()
        }

        9 -> {
            val appCompatDialogFragment = value as AppCompatDialogFragment
            val dialogProperty = SettingsPreferences.dialogProperty
            appCompatDialogFragment.dismiss()
        }

        // These indices share the same logging behaviour as index 1 and differ only in which
        // caller picks them.
        10, 11, 12, 13, 14, 15 -> {
            val e = value as Throwable
            ErrorLogger.log(e)
            Unit
        }

        16 -> {
            // The cast still enforces the argument type even though the value is otherwise
            // ignored.
            val selectedCabinetSphere = value as SelectedCabinetSphere
            Unit
        }

        17 -> {
            val module = value as Module
            module.viewModel<ExternalSystemScanViewModel>(definition = definition(17))
            Unit
        }

        18 -> {
            val module = value as Module
            module.viewModel<MyIdeasViewModel>(definition = definition(18))
            Unit
        }

        19, 20, 21 -> {
            // Same log-and-continue handling as the other error branches.
            val e = value as Throwable
            ErrorLogger.log(e)
            Unit
        }

        22 -> {
            val dialogFragment = value as DialogFragment
            // Uses DialogFragment rather than AppCompatDialogFragment, so any dialog fragment is
            // accepted here.
            val dialogProperty = DialogTags.dialogProperty
            dialogFragment.dismiss()
        }

        23 -> {
            val basicResponse = value as BasicResponse
            // The cast is nullable, so a missing payload passes through as null; a payload of
            // another type throws instead.
            basicResponse.data as List<*>?
        }

        24 -> {
            val basicResponse = value as BasicResponse
            // Returns null when the response carries no data; callers must handle that case.
            basicResponse.data as ThemeAccessResponse?
        }

        25 -> {
            val basicResponse = value as BasicResponse
            val shopItemResponse = basicResponse.data as ShopItemResponse?
            shopItemResponse ?: ShopItemResponse()
        }

        26 -> {
            val basicResponse = value as BasicResponse
            basicResponse.data as StoryResult?
        }

        27 -> {
            val basicResponse = value as BasicResponse
            // The whole response is returned unchanged, so callers see the envelope and not just
            // its data.
            basicResponse
        }

        28 -> {
            val basicResponse = value as BasicResponse
            // Null data passes through as null here, with no default object as in the shop item
            // branch.
            basicResponse.data as ShopItemMainResponse?
        }

        else -> {
            val basicResponse = value as BasicResponse
            val ideasResponse = basicResponse.data as IdeasResponse?
            val list = ideasResponse?.projects
            // Projects whose stageParams is null are dropped, and a null data or projects list
            // yields an empty list, so callers never receive null here.
            list?.filter { ideaCard: IdeaCard -> ideaCard.stageParams != null } ?: emptyList()
        }
    }
}

