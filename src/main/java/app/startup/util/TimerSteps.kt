package app.startup.util

import app.startup.StartupTimer

/** Adds the names of the finished startup steps to the timer. */
fun StartupTimer.Timer.submit(names: List<String>) {
    steps.addAll(names)
}
