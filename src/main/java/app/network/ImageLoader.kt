package app.network

import okhttp3.Credentials
import java.nio.charset.Charset

/**
 * The Authorization header the portal's image requests carry (HTTP basic). User and password are
 * settings (system properties managetogether.media.user / managetogether.media.password), empty
 * when unset.
 */
object ImageLoader {
    fun authHeader(charset: Charset): String = Credentials.basic(
        System.getProperty("managetogether.media.user").orEmpty(),
        System.getProperty("managetogether.media.password").orEmpty(),
        charset
    )
}
