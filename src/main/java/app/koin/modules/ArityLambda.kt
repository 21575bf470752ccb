/*
 * Builds one of many app objects, picked by the integer `kind`, behind a single two-argument
 * function. For most kinds `first` is a Koin `Scope` and `second` a `ParametersHolder`, and each
 * dependency is fetched with `scope.get`, so a kind only works once the types it asks for can be
 * resolved there. The network objects form a chain: kind 9 builds the `OkHttpClient`, 11 wraps it
 * in `Retrofit`, 12 turns that into `MobileApi`, and 2 feeds `MobileApi` into the `AppRepository`
 * that most view models take. Kinds 14 to 16 ignore the scope and take layout or data arguments
 * instead. Kinds 7 and 8 read back objects held by the `ApiService` from kind 6.
 */
package app.koin.modules

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import analytics.AnalyticsReporter
import app.api.ApiInterceptor
import app.api.MobileApi
import app.api.UnauthorizedHandler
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
import news.NewsViewModel
import app.registry2.GsonFactory
import app.repository.AppRepository
import app.project.ProjectRepository
import app.repository.SessionStorage
import app.screens.AppSettingsStore
import app.shop.ui.ShopFilterViewModel
import app.garlanor.GarlaNorPagingViewModel
import app.garlanor.GarlaNorViewModel
import app.ui.ApiClient
import app.ui.RequestFactory
import app.ui.SessionStore
import app.viewmodel.ContextStateHost
import com.google.gson.Gson
import com.weltevik.managetogether.core.models.ShopItemAttributes
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.ArrayDeque
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * `kind` is fixed at construction and picks the branch; any value outside 0 to 28, negatives
 * included, falls to the `else` branch.
 */
class ArityLambda(val kind: Int) : (Any, Any) -> Any {

  /**
   * Each branch casts the arguments to the types it expects, so a mismatch throws
   * `ClassCastException`; many branches never read `second`.
   */
  override fun invoke(first: Any, second: Any): Any {
    return when (kind) {
      0 -> {
        val scope = first as Scope
        val params = second as ParametersHolder
        // The screen id comes from the parameters given at injection time, so a `String` must be
        // among them.
        val screenId = params.get<String>()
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
        // Kinds 3 and 5 need no dependencies, so they ignore both arguments.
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
        // The navigator starts with an empty `LinkedList` of pending commands and is stored as the
        // settings' `resetTo`.
        obj.resetTo = ScreenNavigator().also { view -> view.pendingCommands = LinkedList() }

        // Only the `ApiService` is returned; the settings and navigator are reachable only through
        // it.
        ApiService().also { view -> view.appSettings = obj }
      }

      7 -> {
        val scope = first as Scope
        // This hands out the `AppSettingsStore` held by the resolved `ApiService` rather than a
        // new one, so callers share whatever that `ApiService` holds.
        scope.get<ApiService>().appSettings
      }

      8 -> {
        val scope = first as Scope
        // Same for the navigator: it is reached through `ApiService` → `appSettings` → `resetTo`.
        scope.get<ApiService>().appSettings.resetTo
      }

      9 -> {
        val scope = first as Scope
        scope.get<Context>()

        val builder = OkHttpClient.Builder()
        // OkHttp calls the authenticator when a response asks for credentials.
        builder.authenticator(UnauthorizedHandler())
        // Connect and read each give up after 30 seconds.
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.followRedirects(true)
        // An application interceptor: it may change the host (see ApiInterceptor), which a
        // network interceptor may not.
        builder.addInterceptor(ApiInterceptor(0))

        builder.build()
      }

      10 -> {
        GsonFactory.createGson()
      }

      11 -> {
        val scope = first as Scope
        val client = scope.get<OkHttpClient>()

        val converterFactories = mutableListOf<Converter.Factory>()
        val callAdapterFactories = mutableListOf<CallAdapter.Factory>()
        val baseUrl = "https://backend.example/api/v1/".toHttpUrl()

        // A base URL without a trailing slash would drop its last path segment when resolving endpoints
        require("" == baseUrl.pathSegments[baseUrl.pathSegments.size - 1]) {
          "baseUrl must end in /: $baseUrl"
        }

        // This builds its own `Gson` from `GsonFactory`, separate from the instance made by kind
        // 10.
        GsonFactory
            .createGson()
            .also { gson -> converterFactories.add(GsonConverterFactory.create(gson)) }
        // This lets `MobileApi` methods return RxJava 3 types.
        callAdapterFactories.add(RxJava3CallAdapterFactory.create())

        // Retrofit.Builder puts the app's call adapter factory ahead of the platform defaults, and
        // orders converters as the built-in ones, then the Gson converter, then the platform
        // defaults. The built service keeps both lists read-only.
        Retrofit.Builder()
          .client(client)
          .baseUrl(baseUrl)
          .apply { converterFactories.forEach { addConverterFactory(it) } }
          .apply { callAdapterFactories.forEach { addCallAdapterFactory(it) } }
          .build()
      }

      12 -> {
        val scope = first as Scope
        val service = scope.get<Retrofit>()
        // Checks the API interface and its super-interfaces, then backs it with a dynamic proxy
        MobileApi::class.java.run {
          // A class or abstract class here fails at once with `IllegalArgumentException`.
          require(isInterface) { "API declarations must be interfaces." }

          // A queue for a breadth-first walk, starting from `MobileApi` itself.
          val unevaluated = ArrayDeque<Class<*>>(listOf(this))

          while (unevaluated.isNotEmpty()) {
            val current = unevaluated.removeFirst()

            // Any generic interface in the hierarchy aborts creation. The message names that
            // interface, and also `MobileApi` when the offender is a super-interface.
            require(current.typeParameters.isEmpty()) {
              buildString {
                append("Type parameters are unsupported on ")
                append(current.name)

                if (current != MobileApi::class.java) {
                  append(" which is an interface of ")
                  append(MobileApi::class.java.name)
                }
              }
            }

            // Direct super-interfaces join the end of the queue; one reached by two paths is
            // checked twice. The loop ends once every super-interface has been visited.
            Collections.addAll(unevaluated, *current.interfaces)
          }

          // Every call on the returned MobileApi goes to the dynamic proxy of the Retrofit from
          // scope.
          service.create(MobileApi::class.java)
        }
      }

      13 -> {
        val scope = first as Scope
        AnalyticsReporter(scope.get<SessionStorage>())
      }

      14 -> {
        // Kinds 14 and 15 take an inflater and a parent rather than a scope. Passing `false` sizes
        // the view by the parent's layout params without adding it to the parent.
        val inflater = first as LayoutInflater
        val parent = second as ViewGroup

        ItemCoAuthorBinding.inflate(inflater, parent, false)
      }

      15 -> {
        val inflater = first as LayoutInflater
        val parent = second as ViewGroup

        ItemAvatarBinding.inflate(inflater, parent, false)
      }

      16 -> {
        // Pairs the list, unchecked, with the attributes; no scope is involved.
        Pair(first as List<*>, second as ShopItemAttributes)
      }

      17 -> {
        val scope = first as Scope
        val context = scope.get<Context>()
        val repository = scope.get<AppRepository>()

        // The constructors take their arguments in different orders, so each branch must match its
        // own constructor.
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
        // This needs the `AnalyticsReporter` from kind 13, which in turn needs `SessionStorage`
        // from kind 1.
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
        // `ProjectRepository` sits on top of `AppRepository`, so it needs the chain from kinds 9,
        // 11, 12 and 2 to resolve.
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
        // The only dependency here is the `Context`.
        ContextStateHost(scope.get<Context>())
      }

      28 -> {
        val scope = first as Scope
        InfoViewModel(scope.get<AppRepository>())
      }

      else -> {
        // This is the catch-all for every `kind` not matched above. It needs `Context`,
        // `AppRepository`, `AnalyticsReporter` and `RequestFactory` in the scope.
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
