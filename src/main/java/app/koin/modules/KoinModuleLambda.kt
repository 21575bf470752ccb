/*
 * Runs one of several small jobs through a single function object, chosen by the integer given at
 * construction. The module branches register Koin `BeanDefinition`s under `rootScopeQualifier`
 * into the `Module` passed in. The other branches log a `Throwable`, dismiss a dialog fragment, or
 * unwrap the `data` of a `BasicResponse`. Each branch casts `value` to the type it expects, so the
 * caller must pair each index with the matching argument type. Side-effect branches return `Unit`;
 * the response branches return the extracted value.
 */
package app.koin.modules

import analytics.AnalyticsReporter
import app.welvodor.ExternalSystemScanViewModel
import app.list.FilteredListViewModel
import app.list.MessageListFragment
import app.calendar.dialog.EventDetailFragment
import app.list2.MyIdeasViewModel
import app.api.MobileApi
import app.navigation.ApiService
import app.navigation.ScreenNavigator
import app.registry.addDefinition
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
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import app.registry.rootScopeQualifier
import retrofit2.Retrofit
import timber.log.Timber

// Shared lambda: switchIndex picks the module setup, error logging, dialog dismissal or response mapping to run.
internal class KoinModuleLambda(val switchIndex: Int) : (Any?) -> Any? {
    /**
     * Casts are unchecked, so a value of the wrong type throws `ClassCastException`. Any index
     * outside 0–28, including negative ones, falls to the `else` branch, which expects a
     * `BasicResponse` holding `IdeasResponse` data.
     */
    override fun invoke(value: Any?): Any? = when (switchIndex) {
        0 -> {
            val module = value as Module
            // The null third argument means no named qualifier, so this is the single unnamed
            // `EventDetailFragment` binding. `Kind.Factory` makes Koin build a new fragment on
            // every request.
            val eventDetailDefinition = BeanDefinition(
                rootScopeQualifier,
                EventDetailFragment::class,
                null,
                { EventDetailFragment() },
                Kind.Factory,
            )
            addDefinition(module, eventDetailDefinition)
            // The first three constructor arguments are resolved from the container with `get()`.
            // The fourth comes from `it`, the parameters supplied at resolution time, so whoever
            // requests this view model must pass that parameter or resolution fails.
            val filteredListDefinition = BeanDefinition(
                rootScopeQualifier,
                FilteredListViewModel::class,
                null,
                { FilteredListViewModel(get(), get(), get(), it.get()) },
                Kind.Factory,
            )
            addDefinition(module, filteredListDefinition)
            Unit
        }

        1 -> {
            // Indices 1, 10–15 and 19–21 all log the throwable at error level through Timber and
            // return `Unit`.
            val e = value as Throwable
            Timber.e(e)
            Unit
        }

        2 -> {
            val module = value as Module
            // `SessionStorage` and `AppRepository` are factories, so each request gets a new
            // instance. The three later bindings in this branch are singletons, and every consumer
            // shares one instance of each.
            addDefinition(
                module,
                BeanDefinition(
                    rootScopeQualifier,
                    SessionStorage::class,
                    null,
                    ArityLambda(1),
                    Kind.Factory,
                ),
            )
            addDefinition(
                module,
                BeanDefinition(
                    rootScopeQualifier,
                    AppRepository::class,
                    null,
                    ArityLambda(2),
                    Kind.Factory,
                ),
            )
            addDefinition(
                module,
                BeanDefinition(
                    rootScopeQualifier,
                    SessionStore::class,
                    null,
                    ArityLambda(3),
                    Kind.Singleton,
                ),
            )
            addDefinition(
                module,
                BeanDefinition(
                    rootScopeQualifier,
                    ApiClient::class,
                    null,
                    ArityLambda(4),
                    Kind.Singleton,
                ),
            )
            addDefinition(
                module,
                BeanDefinition(
                    rootScopeQualifier,
                    RequestFactory::class,
                    null,
                    ArityLambda(5),
                    Kind.Singleton,
                ),
            )
            Unit
        }

        3 -> {
            val module = value as Module
            // All three bindings are singletons. Their builders are `ArityLambda` objects picked
            // by index, so the index passed decides what gets constructed for each type.
            addDefinition(
                module,
                BeanDefinition(
                    rootScopeQualifier,
                    ApiService::class,
                    null,
                    ArityLambda(6),
                    Kind.Singleton,
                ),
            )
            addDefinition(
                module,
                BeanDefinition(
                    rootScopeQualifier,
                    AppSettingsStore::class,
                    null,
                    ArityLambda(7),
                    Kind.Singleton,
                ),
            )
            addDefinition(
                module,
                BeanDefinition(
                    rootScopeQualifier,
                    ScreenNavigator::class,
                    null,
                    ArityLambda(8),
                    Kind.Singleton,
                ),
            )
            Unit
        }

        4 -> {
            val module = value as Module
            // Registers the HTTP client, the JSON converter, the `Retrofit` instance and the
            // `MobileApi` interface, each as a singleton. Koin builds singletons on first request
            // unless told otherwise, so the order of these calls does not by itself set
            // construction order.
            addDefinition(
                module,
                BeanDefinition(
                    rootScopeQualifier,
                    OkHttpClient::class,
                    null,
                    ArityLambda(9),
                    Kind.Singleton,
                ),
            )
            addDefinition(
                module,
                BeanDefinition(
                    rootScopeQualifier,
                    Gson::class,
                    null,
                    ArityLambda(10),
                    Kind.Singleton,
                ),
            )
            addDefinition(
                module,
                BeanDefinition(
                    rootScopeQualifier,
                    Retrofit::class,
                    null,
                    ArityLambda(11),
                    Kind.Singleton,
                ),
            )
            addDefinition(
                module,
                BeanDefinition(
                    rootScopeQualifier,
                    MobileApi::class,
                    null,
                    ArityLambda(12),
                    Kind.Singleton,
                ),
            )
            Unit
        }

        5 -> {
            val module = value as Module
            // This branch registers only the analytics reporter, as a singleton.
            addDefinition(
                module,
                BeanDefinition(
                    rootScopeQualifier,
                    AnalyticsReporter::class,
                    null,
                    ArityLambda(13),
                    Kind.Singleton,
                ),
            )
            Unit
        }

        6 -> {
            // `dismiss()` returns `Unit`, so this branch, and the dismissal branches 7–9 and 22
            // that follow it, all yield `Unit`.
            val appCompatDialogFragment = value as AppCompatDialogFragment
            val appHelper = MessageListFragment.Companion
            appCompatDialogFragment.dismiss()
        }

        7 -> {
            val appCompatDialogFragment = value as AppCompatDialogFragment
            val dialogProperty = SettingsPreferences.Companion
            appCompatDialogFragment.dismiss()
        }

        8 -> {
            val appCompatDialogFragment = value as AppCompatDialogFragment
            val dialogProperty = SettingsPreferences.Companion
            appCompatDialogFragment.dismiss()
        }

        9 -> {
            val appCompatDialogFragment = value as AppCompatDialogFragment
            val dialogProperty = SettingsPreferences.Companion
            appCompatDialogFragment.dismiss()
        }

        10, 11, 12, 13, 14, 15 -> {
            val e = value as Throwable
            Timber.e(e)
            Unit
        }

        16 -> {
            // Only checks that the value is a `SelectedCabinetSphere`, throwing if it is not, then
            // returns `Unit`.
            val selectedCabinetSphere = value as SelectedCabinetSphere
            Unit
        }

        17 -> {
            // Registers `ExternalSystemScanViewModel` as a factory, built by `ArityLambda(17)`.
            val module = value as Module
            val welvoDorDefinition = BeanDefinition(
                rootScopeQualifier,
                ExternalSystemScanViewModel::class,
                null,
                ArityLambda(17),
                Kind.Factory,
            )
            addDefinition(module, welvoDorDefinition)
            Unit
        }

        18 -> {
            val module = value as Module
            // Registers `MyIdeasViewModel` as a factory, built by `ArityLambda(18)`.
            val myIdeasDefinition = BeanDefinition(
                rootScopeQualifier,
                MyIdeasViewModel::class,
                null,
                ArityLambda(18),
                Kind.Factory,
            )
            addDefinition(module, myIdeasDefinition)
            Unit
        }

        19, 20, 21 -> {
            val e = value as Throwable
            Timber.e(e)
            Unit
        }

        22 -> {
            val dialogFragment = value as DialogFragment
            val dialogProperty = DialogTags.Companion
            dialogFragment.dismiss()
        }

        23 -> {
            val basicResponse = value as BasicResponse<*, *>
            // Null `data` passes through as null, and non-list `data` throws. Element types are
            // not checked because the cast is to `List<*>`.
            basicResponse.data as List<*>?
        }

        24 -> {
            val basicResponse = value as BasicResponse<*, *>
            // Branches 24, 26 and 28 return the cast `data` as is, so the caller receives null
            // when the response carries none.
            basicResponse.data as ThemeAccessResponse?
        }

        25 -> {
            val basicResponse = value as BasicResponse<*, *>
            // Unlike 24, 26 and 28, a null payload is replaced with a freshly constructed
            // `ShopItemResponse()`, so this branch never returns null.
            val shopItemResponse = basicResponse.data as ShopItemResponse?
            shopItemResponse ?: ShopItemResponse()
        }

        26 -> {
            val basicResponse = value as BasicResponse<*, *>
            basicResponse.data as StoryResult?
        }

        27 -> {
            val basicResponse = value as BasicResponse<*, *>
            // Returns the response object itself after the type check, not its `data`.
            basicResponse
        }

        28 -> {
            val basicResponse = value as BasicResponse<*, *>
            basicResponse.data as ShopItemMainResponse?
        }

        else -> {
            // Null `data` or null `projects` yields an empty list rather than null. Otherwise,
            // cards whose `stage_params` is null are dropped: for projects [a with stage_params, b
            // without], the result is [a].
            val basicResponse = value as BasicResponse<*, *>
            val ideasResponse = basicResponse.data as IdeasResponse?
            val list = ideasResponse?.projects
            list?.filter { ideaCard: IdeaCard -> ideaCard.stage_params != null } ?: emptyList<IdeaCard>()
        }
    }
}
