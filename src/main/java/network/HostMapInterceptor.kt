package network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends requests for a mapped host to the address it is mapped to (scheme, host and port), keeping
 * path and query. The map comes from the system property "mytv.hosts", read at the first request:
 * `devices.example=http://127.0.0.1:5001,portal.example=http://127.0.0.1:5002`.
 */
class HostMapInterceptor(hosts: () -> Map<String, String>) : Interceptor {
    private val hosts by lazy(hosts)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = hosts[request.url.host]?.toHttpUrl() ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val PROPERTY = "mytv.hosts"

        fun fromSystemProperty(): HostMapInterceptor = HostMapInterceptor {
            System.getProperty(PROPERTY).orEmpty().split(',').filter { '=' in it }
                .associate { it.substringBefore('=').trim() to it.substringAfter('=').trim() }
        }
    }
}
