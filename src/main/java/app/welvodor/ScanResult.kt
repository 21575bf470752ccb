package app.welvodor

/**
 * What a scan request ended in: ScanSuccess, ScanError or DefaultUnauthorizedHandler.instance.
 */
abstract class ScanResult

/**
 * The server's answer to a scanned code.
 */
open class ScanSuccess(val value: Any?) : ScanResult()

/** The answer's data as the request callbacks (ResponseHandler) publish it. */
class SuccessResult(data: Any?) : ScanSuccess(data)

/** The camera permission was refused: the screen explains and offers the settings. */
object ClickAction : ScanResult()
