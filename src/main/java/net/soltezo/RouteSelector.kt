package net.soltezo

import java.net.InetSocketAddress
import java.net.Proxy
import tc.f0_2
import tc.v_2

/**
 * 为给定地址选择要尝试的代理，并记录被推迟尝试的路由。
 */
class RouteSelector(
    private val address: tc.a_2,
    private val routeDatabase: ec.a_2,
    private val call: tc.e_2,
    private val eventListener: tc.p_2
) {
    private var proxies: List<Proxy> = listOf()
    private var nextProxyIndex: Int = 0
    private var inetSocketAddresses: List<InetSocketAddress> = listOf()
    private val postponedRoutes: MutableList<f0_2> = mutableListOf()

    init {
        resetNextProxy(address.a, address.j)
    }

    /**
     * 计算要尝试的代理列表，并将代理索引重置为 0。
     */
    private fun resetNextProxy(url: v_2, proxy: Proxy?) {
        fun selectProxies(): List<Proxy> {
            // 如果指定了代理，则只使用它
            if (proxy != null) return listOf(proxy)

            // 尝试找到给定URI的代理。如果有什么问题，没有代理!
            val uri = url.g()
            // A URI without a host cannot be passed to the proxy selector, so connect directly
            // instead.
            if (uri.host == null) return uc.c_2.l(Proxy.NO_PROXY)
            val proxiesOrNull = address.k.select(uri)
            // A null or empty answer from the selector also falls back to a direct connection
            // rather than leaving no proxy to try.
            if (proxiesOrNull.isNullOrEmpty()) return uc.c_2.l(Proxy.NO_PROXY)
            return uc.c_2.y(proxiesOrNull)
        }
        proxies = selectProxies()
        // Start over at the first proxy of the new list so hasNextProxy counts from the beginning.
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

    class Selection(val routes: List<f0_2>) {
        private var nextRouteIndex = 0

        operator fun hasNext(): Boolean {
            return nextRouteIndex < routes.size
        }

        fun next(): f0_2 {
            // Reading past the end throws NoSuchElementException rather than an index error.
            if (!hasNext()) throw NoSuchElementException()
            // Returns the current route and then advances, so each route is handed out once.
            return routes[nextRouteIndex++]
        }
    }
}
