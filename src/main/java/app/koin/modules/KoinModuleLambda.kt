package app.koin.modules

import analytics.AnalyticsReporter
import app.definition.BeanDefinition
import app.definition.DefinitionKind
import app.di.AppConfig
import app.welvodor.ExternalSystemScanViewModel
import app.list.FilteredListViewModel
import app.list.MessageListFragment
import app.list2.MyIdeasViewModel
import app.logging.ErrorLogger
import app.api.MobileApi
import app.navigation.ApiService
import app.navigation.ScreenNavigator
import app.network.RetrofitFactory
import app.registry.addDefinition
import app.repository.AppRepository
import app.repository.SessionStorage
import app.screens.AppSettingsStore
import app.service.NetworkService
import app.shop2.SettingsPreferences
import app.garlanor.DialogTags
import app.ui.ApiClient
import app.ui.RequestFactory
import app.ui.SelectedCabinetSphere
import app.ui.SessionStore
import app.viewmodel.markAsViewModel
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import com.google.gson.j_2
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.IdeaCard
import com.weltevik.managetogether.core.models.IdeasResponse
import com.weltevik.managetogether.core.models.ShopItemMainResponse
import com.weltevik.managetogether.core.models.ShopItemResponse
import com.weltevik.managetogether.core.models.StoryResult
import com.weltevik.managetogether.core.models.ThemeAccessResponse

// Shared lambda: switchIndex picks the module setup, error logging, dialog dismissal or response mapping to run.
internal class KoinModuleLambda(val switchIndex: Int) : (Any?) -> Any? {
    /**
     * Each value of switchIndex expects one exact argument type; passing any other type fails the
     * unchecked cast with a ClassCastException rather than returning null.
     */
    override fun invoke(value: Any?): Any? = when (switchIndex) {
        0 -> {
            val module = value as AppConfig
            // Factory kind means a fresh instance per request, so no state is shared between
            // screens.
            val eventDetailDefinition = BeanDefinition(
                module.scopeQualifier,
                EventDetailFragment::class,
                { _, _ ->
                    EventDetailFragment()
                },
                DefinitionKind.Factory,
                module.makeOptions(),
            )
            addDefinition(module.definitions, eventDetailDefinition)
            // Marking must follow registration of the same definition object, so the view model
            // flag applies to the entry just added.
            markAsViewModel(eventDetailDefinition)
            val filteredListDefinition = BeanDefinition(
                module.scopeQualifier,
                FilteredListViewModel::class,
                { _, _ ->
                    FilteredListViewModel()
                },
                DefinitionKind.Factory,
                module.makeOptions(),
            )
            addDefinition(module.definitions, filteredListDefinition)
            markAsViewModel(filteredListDefinition)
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
            val module = value as AppConfig
            addDefinition(
                module.definitions,
                BeanDefinition(
                    module.scopeQualifier,
                    SessionStorage::class,
                    { _, params ->
                        SessionStorage(
                            params.getOrNull(),
                        )
                    },
                    DefinitionKind.Factory,
                    module.makeOptions(),
                ),
            )
            addDefinition(
                module.definitions,
                BeanDefinition(
                    module.scopeQualifier,
                    AppRepository::class,
                    { _, params ->
                        AppRepository(
                            params.getOrNull(),
                            params.getOrNull(),
                            params.getOrNull(),
                        )
                    },
                    DefinitionKind.Factory,
                    module.makeOptions(),
                ),
            )
            addDefinition(
                module.definitions,
                BeanDefinition(
                    module.scopeQualifier,
                    SessionStore::class,
                    { _, _ ->
                        SessionStore()
                    },
                    DefinitionKind.Single,
                    module.makeOptions(),
                ),
            )
            addDefinition(
                module.definitions,
                BeanDefinition(
                    module.scopeQualifier,
                    ApiClient::class,
                    { _, params ->
                        ApiClient(params.getOrNull())
                    },
                    DefinitionKind.Single,
                    module.makeOptions(),
                ),
            )
            addDefinition(
                module.definitions,
                BeanDefinition(
                    module.scopeQualifier,
                    RequestFactory::class,
                    { _, params ->
                        RequestFactory(params.getOrNull())
                    },
                    DefinitionKind.Single,
                    module.makeOptions(),
                ),
            )
            Unit
        }

        3 -> {
            val module = value as AppConfig
            addDefinition(
                module.definitions,
                BeanDefinition(
                    module.scopeQualifier,
                    ApiService::class,
                    { _, _ ->
                        ApiService()
                    },
                    DefinitionKind.Single,
                    module.makeOptions(),
                ),
            )
            addDefinition(
                module.definitions,
                BeanDefinition(
                    module.scopeQualifier,
                    AppSettingsStore::class,
                    { _, _ ->
                        AppSettingsStore()
                    },
                    DefinitionKind.Single,
                    module.makeOptions(),
                ),
            )
            addDefinition(
                module.definitions,
                BeanDefinition(
                    module.scopeQualifier,
                    ScreenNavigator::class,
                    { _, _ ->
                        ScreenNavigator()
                    },
                    DefinitionKind.Single,
                    module.makeOptions(),
                ),
            )
            Unit
        }

        4 -> {
            val module = value as AppConfig
            addDefinition(
                module.definitions,
                BeanDefinition(
                    module.scopeQualifier,
                    RetrofitFactory::class,
                    { _, _ ->
                        RetrofitFactory()
                    },
                    DefinitionKind.Single,
                    module.makeOptions(),
                ),
            )
            // Registered by its class, so only one instance of this type exists per scope
            // qualifier, and it sits alongside the other networking singletons.
            addDefinition(
                module.definitions,
                BeanDefinition(
                    module.scopeQualifier,
                    j_2::class,
                    { _, _ ->
                        j_2()
                    },
                    DefinitionKind.Single,
                    module.makeOptions(),
                ),
            )
            addDefinition(
                module.definitions,
                BeanDefinition(
                    module.scopeQualifier,
                    NetworkService::class,
                    { _, _ ->
                        NetworkService()
                    },
                    DefinitionKind.Single,
                    module.makeOptions(),
                ),
            )
            addDefinition(
                module.definitions,
                BeanDefinition(
                    module.scopeQualifier,
                    MobileApi::class,
                    { _, _ ->
                        MobileApi()
                    },
                    DefinitionKind.Single,
                    module.makeOptions(),
                ),
            )
            Unit
        }

        5 -> {
            val module = value as AppConfig
            addDefinition(
                module.definitions,
                BeanDefinition(
                    module.scopeQualifier,
                    AnalyticsReporter::class,
                    { _, _ ->
                        AnalyticsReporter()
                    },
                    DefinitionKind.Single,
                    module.makeOptions(),
                ),
            )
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
            val module = value as AppConfig
            val welvoDorDefinition = BeanDefinition(
                module.scopeQualifier,
                ExternalSystemScanViewModel::class,
                { _, _ ->
                    ExternalSystemScanViewModel()
                },
                DefinitionKind.Factory,
                module.makeOptions(),
            )
            addDefinition(module.definitions, welvoDorDefinition)
            // Same register-then-mark order as the other view model branches.
            markAsViewModel(welvoDorDefinition)
            Unit
        }

        18 -> {
            val module = value as AppConfig
            val myIdeasDefinition = BeanDefinition(
                module.scopeQualifier,
                MyIdeasViewModel::class,
                { _, _ ->
                    MyIdeasViewModel()
                },
                DefinitionKind.Factory,
                module.makeOptions(),
            )
            addDefinition(module.definitions, myIdeasDefinition)
            markAsViewModel(myIdeasDefinition)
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
