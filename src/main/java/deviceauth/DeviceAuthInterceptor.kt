package deviceauth

import okhttp3.Interceptor
import okhttp3.Response

/** Sends the token of the last device login with each request of the authenticated client. */
class DeviceAuthInterceptor : Interceptor {
    @Volatile
    var apiToken: String = ""

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $apiToken").build())
}
