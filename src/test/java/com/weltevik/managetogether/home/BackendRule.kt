package com.weltevik.managetogether.home

import backend.BackendStub
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/**
 * Each test against the backend stand-in: the stand-in starts and the app is pointed at it; afterwards the app's
 * Koin is stopped for the next test and the stand-in stops.
 */
class BackendRule : ExternalResource() {
    lateinit var backend: BackendStub

    override fun before() {
        backend = BackendStub.start()
        System.setProperty("managetogether.backend", backend.url())
    }

    override fun after() {
        stopKoin()
        backend.stop()
        System.clearProperty("managetogether.backend")
    }
}
