/*
 * Application entry point: onCreate starts the Koin service locator, plants a Timber debug tree,
 * activates AppMetrica with activity auto-tracking, sets the MapKit API key and registers
 * notification channels. Order matters here. The map key comes from session storage resolved
 * through Koin, so Koin must start first, and Timber must be planted before a MapKit failure is
 * logged.
 */
package com.weltevik.managetogether.core.common

import app.notifications.NotificationChannels
import app.registry2.AllModules
import com.weltevik.managetogether.R
import app.repository.SessionStorage
import timber.log.Timber
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.multidex.MultiDexApplication
import com.yandex.mapkit.MapKitFactory
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.module.Module

class App : MultiDexApplication() {


    /**
     * Lazy so the Koin lookup happens on first use, after startKoin has run in onCreate. An eager
     * initializer would run at construction, before any modules are loaded. SYNCHRONIZED makes
     * concurrent first reads resolve only once.
     */
    private val preferencesLazy: Lazy<SessionStorage> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SessionStorage>()
    }

    override fun onCreate() {
        super.onCreate()
        startInitializeServiceLocator()
        startInitializeErrorLogger()
        startInitializeMetrica()
        startInitializeMapKit()
        initializeNotificationServices()

    }

    private fun startInitializeServiceLocator() {
        startKoin {
            androidLogger()
            androidContext(this@App)
            // The suppressed cast is unchecked, so the element types of AllModules.all are not
            // verified here.
            @Suppress("UNCHECKED_CAST")
            modules(AllModules.all as List<Module>)
        }
    }

    private fun startInitializeErrorLogger() {
        Timber.plant(Timber.DebugTree())
    }

    private fun startInitializeMetrica() {
        val config =
            YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
    }

    private fun startInitializeMapKit() {
        val mapApiKey: String =
            preferencesLazy.value.preferences.getString("yandexMapApiKey", "") ?: ""

        try {
            MapKitFactory.setApiKey(mapApiKey)
        } catch (e: AssertionError) {
            Timber.e(e)
        }
    }

    private fun initializeNotificationServices() {
        val applicationContext = this.applicationContext

        // Notification channels exist only from API 26 (O), so older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = NotificationManagerCompat.from(applicationContext)
            NotificationChannels.createNotificationChannels()
            val channel =
                NotificationChannels.createChannel(applicationContext.getString(R.string.app_name))
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Runs when the Application object is constructed, so vector-from-resources support is enabled
     * before onCreate and before any layout is inflated.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    companion object {
        const val defaultValue = 0
    }
}
