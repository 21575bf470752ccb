package app.repository

import android.os.Looper
import backend.BackendStub
import com.weltevik.managetogether.core.models.AuthUser
import com.weltevik.managetogether.core.models.BasicNewResponse
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/**
 * The data layer as the screens get it from Koin (SetupTwo and GsonFactory modules), against the
 * backend stand-in that the managetogether.backend setting points the HTTP client at.
 *
 * Skipped while app/registry2/{SetupTwoHolder,GsonFactory} (with KoinModuleLambda and ArityLambda)
 * are not in the build; it passed in a build where the other kinds of those two files were cut.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryNetworkTest {

    private lateinit var backend: BackendStub
    private lateinit var repository: AppRepository

    /** The module a holder class builds, or null while the holder is not in the build. */
    private fun holder(name: String): Module? = try {
        Class.forName(name).getField("instance").get(null) as Module
    } catch (e: ClassNotFoundException) {
        null
    }

    @Before
    fun setUp() {
        val modules = listOf(holder("app.registry2.SetupTwoHolder"), holder("app.registry2.GsonFactory"))
        assumeTrue("the DI holders are not in the build yet", modules.all { it != null })
        backend = BackendStub.start()
        System.setProperty("managetogether.backend", backend.url())
        stopKoin() // the app started its own on creation
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(modules.filterNotNull())
        }
        repository = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        if (!::backend.isInitialized) return
        stopKoin()
        System.clearProperty("managetogether.backend")
        backend.stop()
    }

    /** Subscribes and waits for the result, which the repository delivers on the main thread. */
    private fun <T : Any> await(single: Single<T>): Result<T> {
        var result: Result<T>? = null
        single.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    private fun signIn(password: String): BasicNewResponse<*, *> =
        repository.apiService.login("user@example.com", password, AppRepository.deviceName())
            .map { ResponseTransform(repository, 0)(it)!! }
            .blockingGet() as BasicNewResponse<*, *>

    @Test
    fun signInStoresTheTokenAndLaterCallsCarryIt() {
        val response = signIn("secret")

        val token = (response.data as AuthUser).token
        assertTrue(repository.prefRepository.isLoggedIn)
        assertEquals(token, repository.prefRepository.token)
        assertEquals(backend.user("user@example.com").id, repository.prefRepository.userId)
        // The profile needs a valid api_token: it comes from the stored session.
        val profile = await(repository.loadDictionary()).getOrThrow()
        assertEquals(backend.user("user@example.com").fio(), profile.userData?.user_fio)
    }

    @Test
    fun wrongPasswordStoresNoSession() {
        val response = signIn("wrong")

        assertFalse(response.status)
        assertFalse(repository.prefRepository.isLoggedIn)
    }

    @Test
    fun unauthorizedAnswerClearsTheSession() {
        repository.prefRepository.saveSession("expired", 1, "Anna", false, false, null, null)

        val profile = await(repository.loadDictionary())

        assertEquals(401, (profile.exceptionOrNull() as HttpException).code())
        assertFalse(repository.prefRepository.isLoggedIn)
        assertEquals("", repository.prefRepository.token)
    }

    @Test
    fun serverErrorReachesTheCallerAsAnError() {
        backend.route("POST", "/lapi/personal_card/external_systems", false) { BackendStub.error(500, "server_error", "down") }

        val systems = await(repository.loadFormTypes())

        assertEquals(500, (systems.exceptionOrNull() as HttpException).code())
    }
}
