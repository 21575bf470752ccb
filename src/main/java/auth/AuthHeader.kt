package auth

import java.nio.charset.Charset
import okhttp3.Credentials

/**
 * The value of the "X-App-Token" header sent with photo requests to the portal: basic credentials
 * (okhttp3.Credentials.basic). The shrunk build folded the user and password into the call and they
 * cannot be read back, so here they come from the settings "app.photo.user" / "app.photo.password"
 * (empty when unset).
 */
object AuthHeader {
    @JvmStatic
    fun build(charset: Charset): String = Credentials.basic(
        System.getProperty("app.photo.user", ""),
        System.getProperty("app.photo.password", ""),
        charset
    )

    /** The same value, as the shop catalogue's photo rows ask for it. */
    @JvmStatic
    fun header(charset: Charset): String = build(charset)
}
