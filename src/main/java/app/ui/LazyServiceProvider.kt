/*
 * Resolves a service from the owner's Koin on each call: kind 0 gives AppSettingsStore, 1 gives
 * SessionStorage, and any other kind gives ApiClient.
 */
package app.ui

import app.repository.SessionStorage
import app.screens.AppSettingsStore

class LazyServiceProvider(private val owner: BaseViewModel, private val kind: Int) : (() -> Any?) {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> owner.getKoin().get<Any?>(AppSettingsStore::class, null)
            1 -> owner.getKoin().get<Any?>(SessionStorage::class, null)
            else -> owner.getKoin().get<Any?>(ApiClient::class, null)
        }
    }
}
