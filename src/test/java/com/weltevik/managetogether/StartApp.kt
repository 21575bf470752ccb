package com.weltevik.managetogether

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * The start: `mvn -q test-compile exec:exec@start [-Dstart.args="click:<id name> drawer:<item text> ..."]`.
 * Runs the app from its manifest's launcher under Robolectric, against the backend stand-in, prints what the screen
 * shows and saves target/screenshots/start.png (see AppLauncher).
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        AppLauncher.steps = args.toList()
        val result = JUnitCore().run(AppLauncher::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
