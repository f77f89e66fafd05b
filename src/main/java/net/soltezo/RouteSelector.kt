/*
 * Works out, at construction, the list of proxies to try for an address. It reports whether any
 * routes remain, counting both unused proxies and postponed routes. Selection steps through a
 * fixed list of routes in order.
 */
package net.soltezo

import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Route
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import okhttp3.HttpUrl

/**
 * 为给定地址选择要尝试的代理，并记录被推迟尝试的路由。
 */
class RouteSelector(
    private val address: okhttp3.Address,
    private val routeDatabase: okhttp3.internal.connection.RouteDatabase,
    private val call: okhttp3.Call,
    private val eventListener: okhttp3.EventListener
) {
    private var proxies: List<Proxy> = listOf()
    private var nextProxyIndex: Int = 0
    private var inetSocketAddresses: List<InetSocketAddress> = listOf()
    private val postponedRoutes: MutableList<Route> = mutableListOf()

    init {
        resetNextProxy(address.url, address.proxy)
    }

    /**
     * 计算要尝试的代理列表，并将代理索引重置为 0。
     */
    private fun resetNextProxy(url: HttpUrl, proxy: Proxy?) {
        fun selectProxies(): List<Proxy> {
            // 如果指定了代理，则只使用它
            if (proxy != null) return listOf(proxy)

            // 尝试找到给定URI的代理。如果有什么问题，没有代理!
            val uri = url.toUri()
            // If the URI has no host, the ProxySelector is not consulted and the only choice is a
            // direct connection.
            if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)
            val proxiesOrNull = address.proxySelector.select(uri)
            // A null or empty answer also falls back to NO_PROXY, so proxies is never empty and
            // hasNextProxy is true right after a reset.
            if (proxiesOrNull.isNullOrEmpty()) return immutableListOf(Proxy.NO_PROXY)
            return proxiesOrNull.toImmutableList()
        }
        proxies = selectProxies()
        nextProxyIndex = 0
    }

    /**
     * 如果此选择器中有更多要尝试的路由，则返回true。
     */
    operator fun hasNext (): Boolean = hasNextProxy() || postponedRoutes.isNotEmpty()

    /**
     * 如果此选择器中有更多代理要尝试，则返回true。
     */
    private fun hasNextProxy(): Boolean = nextProxyIndex < proxies.size

    /**
     * Iterates a given route list once: with two routes, next yields routes[0], then routes[1],
     * then throws NoSuchElementException.
     */
    class Selection(val routes: List<Route>) {
        private var nextRouteIndex = 0

        operator fun hasNext(): Boolean {
            return nextRouteIndex < routes.size
        }

        fun next(): Route {
            if (!hasNext()) throw NoSuchElementException()
            // The post-increment returns the current route and advances the index in one step.
            return routes[nextRouteIndex++]
        }
    }
}
