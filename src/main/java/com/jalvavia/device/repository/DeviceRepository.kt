/*
 * Wraps the device service's HTTP calls as cold flows that emit a LOADING resource, then SUCCESS
 * with the response or ERROR with the caught exception, running the work on the IO dispatcher.
 * Login goes through the unauthenticated API and writes the returned token into the shared
 * interceptor, and fetching connections goes through the authenticated API, so login is expected
 * to run first. Both lateinit properties must be assigned before any method is called.
 * checkConnection chains login and fetch and reduces the result to whether the profile's URL is
 * held.
 */
package com.jalvavia.device.repository

import com.jalvavia.data.Status
import com.jalvavia.device.api.model.code.CodeConnection
import com.jalvavia.device.api.model.connection.DeviceConnection
import com.jalvavia.device.api.model.login.Login
import com.jalvavia.tvmanager.data.Profile
import deviceapi.DeviceApi
import deviceauth.DeviceAuthInterceptor
import deviceinfo.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import resource.Resource

class DeviceRepository(
    val deviceApiWithoutAuth: DeviceApi,
    val deviceApiWithAuth: DeviceApi
) {
    /**
     * Reading this before assignment throws; inside a flow body that surfaces as an ERROR
     * resource.
     */
    lateinit var deviceAuthInterceptor: DeviceAuthInterceptor
    lateinit var deviceInfo: DeviceInfo

    val json = Json { ignoreUnknownKeys = true; isLenient = true }

    fun deviceLogin() : Flow<Resource<Login>> {
        val service = "stalker"
        return flow {
            emit(Resource(Status.LOADING, null, null, null))
            val params = HashMap<String, String>().apply {
                put("mac", deviceInfo.mac)
                put("serial", deviceInfo.serial)
                put("service", service)
            }
            val dataResponse = deviceApiWithoutAuth.postForm("https://devices.example/api/v1/devices/login", params)
            // A missing data object or token stores the text "null" rather than leaving the
            // previous token.
            deviceAuthInterceptor.apiToken = dataResponse.data?.apiToken.toString()
            emit(Resource(Status.SUCCESS, dataResponse, null, null))
        }.catch{ exception ->
            if (Logger.treeCount() > 0)
                Logger.log(exception.toString())
            // This catch only sees upstream failures, so collectors get LOADING then ERROR; it
            // does not catch exceptions thrown by the collector.
            emit(Resource(Status.ERROR, null, exception.localizedMessage, exception))
        }.flowOn(Dispatchers.IO)
    }

    fun getBackupConnections() : Flow<Resource<CodeConnection>> {
        val service = "stalker"
        return flow {
            emit(Resource(Status.LOADING, null, null, null))
            // The service name is interpolated as-is, so a value containing quotes would produce
            // invalid JSON.
            val body = """
                {
                "service":"$service"
                }
            """.trimIndent()
            // This call uses the authenticated API, so it relies on a prior successful deviceLogin
            // having set the token.
            val connections = deviceApiWithAuth.fetchConnections("https://devices.example/api/v1/connections/get", body.toRequestBody("application/json".toMediaType()))
            emit(Resource(Status.SUCCESS, connections, null, null))
        }.catch{ exception ->
            if (Logger.treeCount() > 0)
                Logger.log(exception.toString())
            emit(Resource(Status.ERROR, null, exception.localizedMessage, exception))
        }.flowOn(Dispatchers.IO)
    }

    fun insertConnection(profile : Profile) : Flow<Resource<DeviceConnection>> {
        return flow {
            emit(Resource(Status.LOADING, null, null, null))
            val profileList = ArrayList<Profile>()
            profileList.add(profile)
            // The body is always a JSON array, here holding exactly one profile.
            val jsonString = json.encodeToString(profileList)
            val connection = deviceApiWithoutAuth.postConnections("https://devices.example/api/v1/connections/insert", jsonString.toRequestBody("application/json".toMediaType()))
            emit(Resource(Status.SUCCESS, connection, null, null))
        }.catch{ e ->
            if (Logger.treeCount() > 0)
                Logger.log(e.toString())
            emit(Resource(Status.ERROR, null, e.localizedMessage, e))
        }.flowOn(Dispatchers.IO)
    }

    fun deleteConnection(profile : Profile) : Flow<Resource<DeviceConnection>> {
        return flow {
            emit(Resource(Status.LOADING, null, null, null))
            val profileList = ArrayList<Profile>()
            profileList.add(profile)
            val jsonString = json.encodeToString(profileList)
            // Removal sends the same one-element array shape as insertConnection, only to a
            // different endpoint.
            val connection = deviceApiWithoutAuth.postConnections("https://devices.example/api/v1/connections/remove", jsonString.toRequestBody("application/json".toMediaType()))
            emit(Resource(Status.SUCCESS, connection, null, null))
        }.catch{ e ->
            if (Logger.treeCount() > 0)
                Logger.log(e.toString())
            emit(Resource(Status.ERROR, null, e.localizedMessage, e))
        }.flowOn(Dispatchers.IO)
    }

    /** Registers the profile's connection for this device (a profile without a MAC gets the device's). */
    fun connect(profile: Profile): Flow<Resource<DeviceConnection>> {
        // This mutates the caller's profile, and because it runs before the flow is built, an
        // unset deviceInfo throws at call time instead of emitting ERROR.
        profile.mac = profile.mac ?: deviceInfo.mac
        return insertConnection(profile)
    }

    /** Logs the device in and answers whether the service holds the profile's connection for it. */
    fun checkConnection(profile: Profile): Flow<Resource<Boolean>> = flow {
        // This flow has no catch of its own, so an unset deviceInfo here, or a failure at the
        // final emit, reaches the collector as an exception.
        profile.mac = profile.mac ?: deviceInfo.mac
        // first with a predicate skips LOADING, takes the SUCCESS or ERROR resource, and cancels
        // the inner flow.
        val login = deviceLogin().first { it.status != Status.LOADING }
        // On a failed login the login resource is passed through, and its Login data fails the
        // cast below.
        val held = if (login.status == Status.SUCCESS) getBackupConnections().first { it.status != Status.LOADING } else login
        // With held URLs "a" and "b" and a profile URL of "b" this gives true. An ERROR, or a
        // missing connection list, gives null.
        emit(Resource(held.status, (held.data as? CodeConnection)?.data?.any { it.url == profile.url }, held.message, held.error))
    }
}
