package app.registry2

import org.junit.After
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

/**
 * Starts Koin the way App.onCreate does (AllModules.all, Koin's defaults) and resolves the view models the home and
 * sign-in screens ask for. Skipped while AllModules is not in the build (it needs nearly the whole tree).
 */
@RunWith(RobolectricTestRunner::class)
class AllModulesTest {

    private var started = false

    @Suppress("UNCHECKED_CAST")
    @Before
    fun setUp() {
        val all = runCatching { Class.forName("app.registry2.AllModules").getField("all").get(null) as List<Module> }
        assumeTrue("app.registry2.AllModules is not in the build yet", all.isSuccess)
        stopKoin() // the app started its own on creation
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(all.getOrThrow())
        }
        started = true
    }

    @After
    fun tearDown() {
        if (started) stopKoin()
    }

    private fun resolve(className: String): Any {
        val type = Class.forName(className)
        val instance = GlobalContext.get().get<Any>(type.kotlin)
        assertTrue("$className resolved to ${instance.javaClass.name}", type.isInstance(instance))
        return instance
    }

    @Test
    fun homeScreenViewModelsResolve() {
        resolve("app.home.MainViewModel")
        resolve("settings.AppSettingsViewModel")
        resolve("app.repository.SessionStorage")
    }

    @Test
    fun signInScreenViewModelsResolve() {
        // LogInActivity/LogInFragment, AuthActivity (QuariNexViewModel), SocialAuthFragment, SocialLoginFragment.
        resolve("app.viewmodel2.AuthViewModel")
        resolve("quarinex.AuthViewModel")
        resolve("socialauth.SocialAuthViewModel")
        resolve("app.auth2.SocialAuthViewModel")
    }

    @Test
    fun factoryViewModelsAreNewPerRequest() {
        val first = resolve("app.viewmodel2.AuthViewModel")
        val second = resolve("app.viewmodel2.AuthViewModel")
        assertTrue("a factory definition gives each screen its own view model", first !== second)
    }
}
