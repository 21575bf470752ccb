/*
 * Runs the real OkHttp client, Retrofit MobileApi, AppRepository and SessionStorage together
 * against a local BackendStub server. setUp starts the stub, points the managetogether.backend
 * property at it and restarts Koin with only SessionStorage and RequestFactory. It then builds the
 * client with UnauthorizedHandler as authenticator and ApiInterceptor, puts Retrofit over it, and
 * puts the repository over that. Tests read the stored session and the stub's users. tearDown
 * undoes these steps in reverse order.
 */
package app.api

import android.os.Looper
import app.repository.AppRepository
import app.repository.ResponseTransform
import app.repository.SessionStorage
import app.screens.LoadingEvent
import app.ui.RequestFactory
import backend.BackendStub
import com.google.gson.Gson
import com.weltevik.managetogether.core.models.AuthUser
import com.weltevik.managetogether.core.models.BasicNewResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * MobileApi over HTTP with the client's own parts (ApiInterceptor, UnauthorizedHandler),
 * AppRepository and SessionStorage, against the backend stand-in. The client is put together here
 * as ArityLambda kinds 9, 11 and 12 do, until that file is in the build (then
 * src/test/pending/app/repository/RepositoryNetworkTest.kt takes it from Koin).
 */
@RunWith(RobolectricTestRunner::class)
class MobileApiClientTest {

    private lateinit var backend: BackendStub
    private lateinit var client: OkHttpClient
    private lateinit var repository: AppRepository

    @Before
    fun setUp() {
        backend = BackendStub.start()
        // The property is set before any request runs; the last test clears it to see how requests
        // behave without it.
        System.setProperty("managetogether.backend", backend.url())
        // What UnauthorizedHandler resolves from Koin.
        stopKoin() // the app started its own on creation
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // SessionStorage is given the application context through get(), and RequestFactory is
            // a single, so the loading-event test fetches the very instance the client code
            // resolves.
            modules(module {
                single { SessionStorage(get()) }
                single { RequestFactory() }
            })
        }
        // OkHttp consults the authenticator only on 401 answers, which is the path the
        // unauthorized test takes.
        client = OkHttpClient.Builder()
            .authenticator(UnauthorizedHandler())
            .addInterceptor(ApiInterceptor(0))
            .build()
        val api = Retrofit.Builder()
            .client(client)
            .baseUrl("https://backend.example/api/v1/")
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(MobileApi::class.java)
        // The second argument is resolved from the Koin context started just above, so Koin must
        // be running before this line.
        repository = AppRepository(RuntimeEnvironment.getApplication(), GlobalContext.get().get(), api, Gson())
    }

    @After
    fun tearDown() {
        // Stopping Koin first leaves no context behind for the next test, whose setUp starts a new
        // one.
        stopKoin()
        System.clearProperty("managetogether.backend")
        backend.stop()
    }

    /** Subscribes and waits for the result, which the repository delivers on the main thread. */
    private fun <T : Any> await(single: Single<T>): Result<T> {
        var result: Result<T>? = null
        single.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        // Polls for up to 10 s, idling Robolectric's paused main looper each round so results
        // posted to the main thread are delivered; if nothing arrives by then, result!! throws
        // instead of the test hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun signInStoresTheTokenAndLaterCallsCarryIt() {
        // The login answer is passed through ResponseTransform by hand; the assertions that follow
        // show this is what stores the token and the logged-in flag.
        val response = repository.apiService.login("user@example.com", "secret", AppRepository.deviceName())
            .map { ResponseTransform(repository, 0)(it)!! }
            .blockingGet() as BasicNewResponse<*, *>

        assertEquals((response.data as AuthUser).token, repository.prefRepository.token)
        assertTrue(repository.prefRepository.isLoggedIn)
        // The profile answers only to a valid api_token, which comes from the stored session.
        val profile = await(repository.loadDictionary()).getOrThrow()
        assertEquals(backend.user("user@example.com").fio(), profile.userData?.user_fio)
    }

    @Test
    fun unauthorizedAnswerClearsTheSessionAndHidesLoading() {
        // The stub refuses the token "expired" with 401, as the assertion below expects.
        repository.prefRepository.saveSession("expired", 1, "Anna", false, false, null, null)
        // Subscribing before the request captures the LoadingEvent sent when the 401 is handled;
        // assertValue then requires exactly that one event.
        val events = GlobalContext.get().get<RequestFactory>().forClass(LoadingEvent::class.java).test()

        val profile = await(repository.loadDictionary())

        assertEquals(401, (profile.exceptionOrNull() as HttpException).code())
        assertFalse(repository.prefRepository.isLoggedIn)
        assertEquals("", repository.prefRepository.token)
        events.assertValue(LoadingEvent(false))
    }

    @Test
    fun serverErrorReachesTheCallerAsAnError() {
        // Replaces the stub's answer for this path with a 500 error; the repository hands it on as
        // an HttpException carrying that code, not as a parsed body.
        backend.route("POST", "/lapi/personal_card/external_systems", false) { BackendStub.error(500, "server_error", "down") }

        val systems = await(repository.loadFormTypes())

        assertEquals(500, (systems.exceptionOrNull() as HttpException).code())
    }

    @Test
    fun withoutTheSettingRequestsKeepTheirHost() {
        // With the setting cleared, a request to the stub's own URL still gets 200, so the client
        // keeps the host the request names.
        System.clearProperty("managetogether.backend")

        val response = client.newCall(Request.Builder().url(backend.url() + "/lapi/news/early_news").build()).execute()

        assertEquals(200, response.code)
    }
}
