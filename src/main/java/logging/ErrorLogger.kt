package logging

/** The callers in this package name the app's error log [app.logging.ErrorLogger] from here. */
typealias ErrorLogger = app.logging.ErrorLogger
