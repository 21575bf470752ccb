package app.api

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The HTTP client's interceptor (ArityLambda kind 9); kind 0 is the only kind.
 *
 * Setting: the Java system property `managetogether.backend` (e.g. "http://127.0.0.1:8123").
 * When it is set, every request goes to that scheme, host and port instead, with its path and
 * query kept; the hosts written in MobileApi stay as they are. Unset, requests pass unchanged.
 */
class ApiInterceptor(val kind: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request.newBuilder().url(onBackend(request.url.toString())).build())
    }

    companion object {
        /** [url] on the backend of the setting; Glide's photos, which do not go through the HTTP client, ask it too. */
        @JvmStatic
        fun onBackend(url: String): String {
            val backend = System.getProperty("managetogether.backend")?.takeIf { it.isNotEmpty() }?.toHttpUrl() ?: return url
            val parsed = url.toHttpUrlOrNull() ?: return url
            return parsed.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build().toString()
        }
    }
}
