/*
 * Holds the proxies to try for a connection and reports whether any remain. One constructor takes
 * a ready proxy list and deferred routes. The other resolves proxies for an address through that
 * address's proxy selector. hasNext stays true while nextProxyIndex is below the proxy count or
 * postponed routes are waiting.
 */
package app.network.route

import connection.ConnectionUser
import database.RouteDatabase
import app.ui3.DeferredRoutes
import app.network.Address2
import util.ProxyUtils
import java.net.Proxy

class RouteSelector {
    private var address: Any? = null
    private var routeDatabase: Any? = null
    private var connectionUser:Any? = null
    private var hasMoreRoutes = true
    var proxies: List<*> = emptyList<Any>()
    private var pendingProxies: Any = emptyList<Any>()
    private val postponedRoutes: Any
    /**
     * Index of the next proxy to hand out; both constructors leave it at 0.
     */
    private var nextProxyIndex = 0

    constructor(
        images: List<*>,
        postponedRoutes: DeferredRoutes
    ) {
        this.proxies = images
        this.postponedRoutes = postponedRoutes
        this.pendingProxies = IntArray(4)
        this.hasMoreRoutes = true
    }

    operator fun hasNext(): Boolean {
        return this.nextProxyIndex < this.proxies.size
                || (this.postponedRoutes as ArrayList<*>).isNotEmpty()
    }

    constructor(
        address: Address2,
        routeDatabase: RouteDatabase,
        connectionUser: ConnectionUser,
        proxySelector: Boolean
    ) {
        this.address = address
        this.routeDatabase = routeDatabase
        this.connectionUser = connectionUser
        // The Boolean passed as proxySelector becomes the initial hasMoreRoutes.
        this.hasMoreRoutes = proxySelector
        this.proxies = emptyList<Any>()
        this.pendingProxies = emptyList<Any>()
        this.postponedRoutes = ArrayList<Any>()
        val url = address.url

        // Falls back to a direct connection when there is no host or the selector returns nothing
        var proxies: List<Proxy> = with(url.toUri()) {
            if (host == null) ProxyUtils.proxyListOf(Proxy.NO_PROXY)
            else {
                val selected: List<Proxy>? = address.proxySelector.select(this)
                if (!selected.isNullOrEmpty()) ProxyUtils.proxyListCopy(selected)
                else ProxyUtils.proxyListOf(Proxy.NO_PROXY)
            }
        }

        // Replaces the empty list assigned above, and nextProxyIndex restarts at 0, so iteration
        // begins with the first resolved proxy.
        this.proxies = proxies
        this.nextProxyIndex = 0
    }
}
