/*
 * Groups fixed defaults for an HTTP client: retries and redirects on, the default socket factory,
 * the NO_AUTHENTICATOR and NO_COOKIES constants, and 10000 for each timeout. Most fields are
 * read-only; only retry, authenticator, file storage and the connect and read timeouts can be
 * changed after construction.
 */
package app.network

import app.config.HttpsClientConfig
import app.signal.SignalEntity
import app.storage.FileStorages
import app.utils.ProxyUtils
import java.util.TimeZone
import javax.net.SocketFactory

/**
 * Holds the settings used for HTTP clients.
 */
class HttpClient {
    val connectionPool = HttpsClientConfig(10)

    /**
     * Property initializers and this block run in declaration order, so connectionPool is built
     * before this read and routeDatabase after it.
     */
    init {
        // Only read so that ProxyUtils is initialized before the remaining settings.
        val timeZone: TimeZone = ProxyUtils.TIME_ZONE
    }

    val routeDatabase: com.huawei.hms.framework.common.a_2 = com.huawei.hms.framework.common.a_2(5)

    /**
     * Both lists start empty and hold Any?, so no element type is checked when entries are added.
     */
    val interceptors = ArrayList<Any?>()
    val networkInterceptors = ArrayList<Any?>()
    var fileStorages: FileStorages? = null
    var retryEnabled = true
    val fallbackEnabled = true
    var authenticator: SocketInputStream = SocketInputStream.NO_AUTHENTICATOR
    val followRedirects = true
    val followSslRedirects = true
    val widths: Data30 = Data30.SYSTEM
    val defaultData: Data30 = Data30.NONE
    val proxyAuthenticator: Data30 = SocketInputStream.NO_AUTHENTICATOR
    val socketFactory: SocketFactory = SocketFactory.getDefault()
    val protocols: List<*> = TaskSource.PROTOCOLS
    val connectionSpecs: List<*> = TaskSource.CONNECTION_SPECS
    val signalEntity: SignalEntity = SignalEntity.NO_COOKIES
    val modelConfig: ModelConfig = ModelConfig.DEFAULT
    /**
     * Connect and read timeouts are var while the write timeout is fixed, so only the first two
     * can differ between clients.
     */
    var connectTimeout = 10000
    var readTimeout = 10000
    val writeTimeout = 10000
}
