package app.koin.modules

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import analytics.AnalyticsReporter
import app.api.ApiInterceptor
import app.api.MobileApi
import app.api.UnauthorizedHandler
import app.api.adapter.AppCallAdapterFactory
import app.calendar3.CalendarViewModel
import app.binding.ItemAvatarBinding
import app.binding.ItemCoAuthorBinding
import app.details.DetailsViewModel
import app.di2.NetworkStateViewModel
import app.dialog2.InfoViewModel
import app.welvodor.ExternalSystemScanViewModel
import feed.FeedViewModel
import app.list2.MyIdeasViewModel
import app.map2.MapFilterViewModel
import app.navigation.ApiService
import app.navigation.ScreenNavigator
import app.network.HttpClient
import app.network.HttpClientBuilder
import app.network.HttpUrlBuilder
import app.network.internal.Timeouts
import news.NewsViewModel
import app.registry2.GsonFactory
import app.repository.AppRepository
import app.repository.ProjectRepository
import app.repository.SessionStorage
import app.screens.AppSettingsStore
import app.shop.ShopAddressSelection
import app.shop.ui.ShopFilterViewModel
import app.garlanor.GarlaNorPagingViewModel
import app.garlanor.GarlaNorViewModel
import app.ui.ApiClient
import app.ui.RequestFactory
import app.ui.SessionStore
import app.viewmodel.ContextStateHost
import com.google.gson.Gson
import com.weltevik.managetogether.core.models.ShopItemAttributes
import definition.DefinitionParameterList
import net.synovel.GsonConverterFactory
import rest.DefaultConverters
import rest.NetworkService
import rest.RetrofitDefaults
import rest.ServiceInvocationHandler
import scope.Scope
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections
import java.util.LinkedList

/**
 * One function object serves every definition and picks what to build by kind. Any kind not listed
 * below, negative ones included, builds a MapFilterViewModel. Wrong argument types for a kind fail
 * with ClassCastException.
 */
class ArityLambda(val kind: Int) : (Any, Any) -> Any {

  override fun invoke(first: Any, second: Any): Any {
    return when (kind) {
      0 -> {
        val scope = first as Scope
        val params = second as DefinitionParameterList
        // Takes the screen id from the first definition parameter. The caller must supply a String
        // there, or this line fails.
        val screenId = params.getFirstParameter<String>()
        val context = scope.get<Context>()
        val repository = scope.get<AppRepository>()
        val all = scope.get<RequestFactory>()

        DetailsViewModel(context, repository, all, screenId)
      }

      1 -> {
        val scope = first as Scope
        val context = scope.get<Context>()

        SessionStorage(context)
      }

      2 -> {
        val scope = first as Scope
        val context = scope.get<Context>()
        val sessionStorage = scope.get<SessionStorage>()
        val api = scope.get<MobileApi>()
        val gson = scope.get<Gson>()

        AppRepository(context, sessionStorage, api, gson)
      }

      3 -> {
        SessionStore()
      }

      4 -> {
        val scope = first as Scope
        val sessionStore = scope.get<SessionStore>()

        ApiClient(sessionStore)
      }

      5 -> {
        RequestFactory()
      }

      6 -> {
        val obj = AppSettingsStore()
        // The navigator starts with an empty command list, and the settings store holds it. Kinds
        // 7 and 8 return these same instances from the ApiService in scope.
        obj.resetTo = ScreenNavigator().also { view -> view.commands = LinkedList() }

        ApiService().also { view -> view.appSettings = obj }
      }

      7 -> {
        val scope = first as Scope
        // Returns the instance already held by ApiService rather than a new store, so all holders
        // share its state.
        scope.get<ApiService>().appSettings
      }

      8 -> {
        val scope = first as Scope
        scope.get<ApiService>().appSettings.resetTo
      }

      9 -> {
        val scope = first as Scope
        scope.get<Context>()

        val builder = HttpClientBuilder()
        builder.authenticator = UnauthorizedHandler()
        builder.connectTimeout = Timeouts.defaultTimeout()
        builder.readTimeout = Timeouts.defaultTimeout()
        builder.followRedirects = true
        builder.networkInterceptors.add(ApiInterceptor(0))

        HttpClient(builder)
      }

      10 -> {
        GsonFactory.createGson()
      }

      11 -> {
        val scope = first as Scope
        val client = scope.get<HttpClient>()

        val converterFactories = mutableListOf<Any>()
        val callAdapterFactories = mutableListOf<Any>()
        val urlBuilder = HttpUrlBuilder()
        urlBuilder.parse(null, "https://backend.example/api/v1/")
        val baseUrl = urlBuilder.build()

        // A base URL without a trailing slash would drop its last path segment when resolving endpoints
        require("" == baseUrl.pathSegments[baseUrl.pathSegments.size - 1]) {
          "baseUrl must end in /: $baseUrl"
        }

        // Creates a separate Gson for the converter rather than taking the kind 10 instance from
        // scope.
        GsonFactory
            .createGson()
            .also { gson -> converterFactories.add(GsonConverterFactory(gson)) }
        callAdapterFactories.add(AppCallAdapterFactory(0))

        val defaultPlatform = RetrofitDefaults.platform
        val defaultAdapterRegistry = RetrofitDefaults.adapterRegistry
        val defaultCallAdapterFactories = defaultAdapterRegistry.forPlatform(defaultPlatform)
        // The app's call adapter factory sits ahead of the platform defaults in the list.
        val allCallAdapterFactories = callAdapterFactories + defaultCallAdapterFactories
        val defaultConverterFactories = defaultAdapterRegistry.defaultConverterFactories()

        // Converter order is DefaultConverters, then the Gson converter, then the platform
        // defaults.
        val allConverterFactories = buildList {
          add(DefaultConverters(0))
          addAll(converterFactories)
          addAll(defaultConverterFactories)
        }
        defaultCallAdapterFactories.size

        // Both factory lists are wrapped read-only, so the service cannot change them after
        // construction.
        NetworkService(
          client = client,
          apiBaseUrl = baseUrl,
          converterFactories = Collections.unmodifiableList(allConverterFactories),
          callAdapterFactories = Collections.unmodifiableList(allCallAdapterFactories),
          callbackExecutor = defaultPlatform
        )
      }

      12 -> {
        val scope = first as Scope
        val service = scope.get<NetworkService>()
        // Checks the API interface and its super-interfaces, then backs it with a dynamic proxy
        MobileApi::class.java.run {
          require(isInterface) { "API declarations must be interfaces." }

          // Breadth-first walk over MobileApi and every super-interface it inherits. An interface
          // reached by two paths is queued and checked twice, which only repeats the same check.
          val unevaluated = ArrayDeque<Class<*>>(listOf(this))

          while (unevaluated.isNotEmpty()) {
            val current = unevaluated.removeFirst()

            require(current.typeParameters.isEmpty()) {
              buildString {
                append("Type parameters are unsupported on ")
                append(current.name)

                // The extra clause appears only when the failing type is a super-interface, so the
                // message names both it and MobileApi.
                if (current != MobileApi::class.java) {
                  append(" which is an interface of ")
                  append(MobileApi::class.java.name)
                }
              }
            }

            Collections.addAll(unevaluated, *current.interfaces)
          }

          // Every call on the returned MobileApi goes to one ServiceInvocationHandler bound to the
          // NetworkService from scope.
          Proxy.newProxyInstance(
            MobileApi::class.java.classLoader,
            arrayOf<Class<*>>(MobileApi::class.java),
            ServiceInvocationHandler(service)
          ) as MobileApi
        }
      }

      13 -> {
        val scope = first as Scope
        AnalyticsReporter(scope.get<SessionStorage>())
      }

      14 -> {
        val inflater = first as LayoutInflater
        val parent = second as ViewGroup

        // False keeps the inflated root out of parent. Parent is passed only so the root's layout
        // params are computed against it.
        ItemCoAuthorBinding.inflate(inflater, parent, false)
      }

      15 -> {
        val inflater = first as LayoutInflater
        val parent = second as ViewGroup

        ItemAvatarBinding.inflate(inflater, parent, false)
      }

      16 -> {
        // Casts to List<*> only; the element types are not checked here.
        ShopAddressSelection(first as List<*>, second as ShopItemAttributes)
      }

      17 -> {
        val scope = first as Scope
        val context = scope.get<Context>()
        val repository = scope.get<AppRepository>()

        ExternalSystemScanViewModel(repository, context)
      }

      18 -> {
        val scope = first as Scope
        val context = scope.get<Context>()
        val repository = scope.get<AppRepository>()
        val all = scope.get<RequestFactory>()

        MyIdeasViewModel(all, repository, context)
      }

      19 -> {
        val scope = first as Scope
        val context = scope.get<Context>()
        val repository = scope.get<AppRepository>()

        NetworkStateViewModel(repository, context)
      }

      20 -> {
        val scope = first as Scope
        val context = scope.get<Context>()
        val repository = scope.get<AppRepository>()
        val analytics = scope.get<AnalyticsReporter>()

        NewsViewModel(context, repository, analytics)
      }

      21 -> {
        val scope = first as Scope
        val context = scope.get<Context>()
        val repository = scope.get<AppRepository>()

        ShopFilterViewModel(repository, context)
      }

      22 -> {
        val scope = first as Scope
        GarlaNorPagingViewModel(scope.get<AppRepository>())
      }

      23 -> {
        val scope = first as Scope
        FeedViewModel(scope.get<AppRepository>())
      }

      24 -> {
        val scope = first as Scope
        ProjectRepository(scope.get<AppRepository>())
      }

      25 -> {
        val scope = first as Scope
        val context = scope.get<Context>()
        val repository = scope.get<AppRepository>()

        CalendarViewModel(repository, context)
      }

      26 -> {
        val scope = first as Scope
        GarlaNorViewModel(scope.get<AppRepository>())
      }

      27 -> {
        val scope = first as Scope
        ContextStateHost(scope.get<Context>())
      }

      28 -> {
        val scope = first as Scope
        InfoViewModel(scope.get<AppRepository>())
      }

      else -> {
        val scope = first as Scope
        val context = scope.get<Context>()
        val repository = scope.get<AppRepository>()
        val analytics = scope.get<AnalyticsReporter>()
        val request = scope.get<RequestFactory>()

        MapFilterViewModel(request, repository, analytics, context)
      }
    }
  }
}
