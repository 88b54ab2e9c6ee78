/*
 * Declares three POST calls for Retrofit, each taking its full URL per call through @Url, so no
 * path is fixed here. The first sends form fields, the other two send a prepared body.
 */
package deviceapi

import com.jalvavia.device.api.model.code.CodeConnection
import com.jalvavia.device.api.model.connection.DeviceConnection
import com.jalvavia.device.api.model.login.Login
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/** The device service: device login and the portal connections it keeps for each device. */
interface DeviceApi {
    /**
     * Each map entry becomes one url-encoded form field.
     */
    @FormUrlEncoded
    @POST
    suspend fun postForm(@Url url: String, @FieldMap fields: HashMap<String, String>): Login

    @POST
    suspend fun fetchConnections(@Url url: String, @Body body: RequestBody): CodeConnection

    @POST
    suspend fun postConnections(@Url url: String, @Body body: RequestBody): DeviceConnection
}
