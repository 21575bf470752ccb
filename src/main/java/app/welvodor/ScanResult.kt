package app.welvodor

/**
 * What a scan request ended in: ScanSuccess, ScanError or DefaultUnauthorizedHandler.instance.
 */
abstract class ScanResult

/**
 * The server's answer to a scanned code.
 */
data class ScanSuccess(val value: Any?) : ScanResult()

/** The camera permission was refused: the screen explains and offers the settings. */
object ClickAction : ScanResult()
