package com.weltevik.managetogether

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * The start: `mvn -q test-compile exec:exec@start [-Dstart.args="click:<id name> 'text:<shown text>' ..."]`.
 * Runs the app from its manifest's launcher under Robolectric, against the backend stand-in, performs the steps,
 * prints what the screen shows and saves target/screenshots/start.png (see AppLauncher).
 * Steps: click:<id name>, text:<shown text>, type:<id name>=<text>, item:<list id name>=<position>, back, wait:<ms>.
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        // Robolectric loads AppLauncher again in its own class loader: the steps travel as a system property.
        System.setProperty("start.steps", args.joinToString("\n"))
        val result = JUnitCore().run(AppLauncher::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
