/*
 * Checks how the device, formula and app-config models round-trip through kotlinx.serialization
 * JSON. Two Json instances are compared. The default one refuses unknown keys and drops properties
 * equal to their defaults when encoding. The other has encodeDefaults set and writes every
 * property. Each test decodes literal JSON, checks fields, then re-encodes and compares with the
 * literal, so the expected strings also pin the serial names, such as api_token and device_id, and
 * the key order.
 */
package com.jalvavia.device.api.model

import com.jalvavia.device.api.model.code.CodeConnection
import com.jalvavia.device.api.model.login.Login
import com.jalvavia.device.api.model.securitycode.SecurityCode
import com.jalvavia.device.api.model.web.WebAddress
import com.jalvavia.formula.api.model.auth.FormulaAuth
import com.jalvavia.formula.api.model.auth.ServerInfo
import com.jalvavia.formula.api.model.auth.UserInfo
import com.jalvavia.mytv.config.AppConfig
import com.jalvavia.mytv.config.PlayerType
import com.jalvavia.mytv.config.TvConfig
import com.jalvavia.mytv.config.TvMenuType
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ModelJsonTest {
    /**
     * The default Json is strict about unknown keys and enum names, and leaves default-valued
     * properties out when encoding.
     */
    private val json = Json
    /**
     * This instance also writes defaults, so the full shape of a model shows in the encoded text,
     * with every serial name in declaration order.
     */
    private val withDefaults = Json { encodeDefaults = true }

    @Test
    fun absentKeysDecodeToDefaultsAndDefaultsAreLeftOutOnEncode() {
        // An empty object must equal the no-argument constructor, so every property of each of
        // these models has a default.
        assertEquals(Login(), json.decodeFromString<Login>("{}"))
        assertEquals(SecurityCode(), json.decodeFromString<SecurityCode>("{}"))
        assertEquals(CodeConnection(), json.decodeFromString<CodeConnection>("{}"))
        assertEquals(WebAddress(), json.decodeFromString<WebAddress>("{}"))
        assertEquals(FormulaAuth(), json.decodeFromString<FormulaAuth>("{}"))
        assertEquals(AppConfig(), json.decodeFromString<AppConfig>("{}"))
        assertEquals("{}", json.encodeToString(Login()))
        assertEquals("{}", json.encodeToString(AppConfig()))
        // With defaults written, Login shows its nesting, and data's fields come out in
        // declaration order: api_token, censored, device_id, status.
        assertEquals(
            """{"code":0,"data":{"api_token":"","censored":false,"device_id":0,"status":false},"message":""}""",
            withDefaults.encodeToString(Login())
        )
        assertEquals("""{"tvConfig":{"player":"EXO_PLAYER","menuType":"MODERN"}}""", withDefaults.encodeToString(AppConfig()))
    }

    @Test
    fun presentKeysAndNullsAreKept() {
        // Here censored and message are explicit nulls while status is absent, which separates a
        // null kept from JSON from a default filled in.
        val login = json.decodeFromString<Login>(
            """{"code":7,"data":{"api_token":"tok","censored":null,"device_id":3},"message":null}"""
        )
        assertEquals(7, login.code)
        assertEquals("tok", login.data.apiToken)
        assertNull(login.data.censored)
        assertEquals(3, login.data.deviceId)
        assertEquals(false, login.data.status)
        assertNull(login.message)
        // Encoding keeps the nulls that differ from the defaults, so decoding the output gives
        // back an equal object.
        assertEquals(login, json.decodeFromString<Login>(json.encodeToString(login)))
        // An explicit null on device_id differs from its default and is written back, so data is
        // kept too; code and message stay at their defaults and are dropped.
        assertEquals("""{"data":{"device_id":null}}""", json.encodeToString(json.decodeFromString<Login>("""{"data":{"device_id":null}}""")))
        assertEquals("s1", json.decodeFromString<SecurityCode>("""{"data":{"security_code":"s1"}}""").data.securityCode)
    }

    @Test(expected = SerializationException::class)
    fun unknownKeysAreRefused() {
        // ignoreUnknownKeys is off in the default Json, so a key that Login does not declare fails
        // decoding.
        json.decodeFromString<Login>("""{"other":1}""")
    }

    @Test
    fun unknownKeysAreSkippedWhenTheJsonIgnoresThem() {
        val lenient = Json { ignoreUnknownKeys = true }
        assertEquals(5, lenient.decodeFromString<CodeConnection>("""{"code":5,"extra":[1]}""").code)
    }

    @Test
    fun nestedListsKeepTheirElements() {
        val connections = json.decodeFromString<CodeConnection>("""{"data":[{"url":"http://a/c/"},{}]}""")
        assertEquals(listOf("http://a/c/", ""), connections.data.map { it.url })
        // A null element is kept in place rather than dropped, and the unset type on the second
        // element falls back to an empty string.
        val web = json.decodeFromString<WebAddress>("""{"data":[null,{"enable":true,"url":"u"}],"message":"m"}""")
        assertNull(web.data[0])
        assertEquals(true, web.data[1].enable)
        assertEquals("u", web.data[1].url)
        assertEquals("", web.data[1].type)
        // Re-encoding also omits defaults inside list elements, which gives back the exact input
        // text.
        assertEquals("""{"data":[null,{"enable":true,"url":"u"}],"message":"m"}""", json.encodeToString(web))
    }

    @Test
    fun formulaAuthNestedObjects() {
        // An empty server_info decodes to the default ServerInfo, while an explicit null user_info
        // stays null.
        val auth = json.decodeFromString<FormulaAuth>("""{"server_info":{},"user_info":null}""")
        assertEquals(ServerInfo(), auth.serverInfo)
        assertNull(auth.userInfo)
        // server_info equals its default and is dropped; the null user_info differs from its
        // default and is written.
        assertEquals("""{"user_info":null}""", json.encodeToString(auth))
        // The defaults for both nested objects are empty objects, not null.
        assertEquals("""{"server_info":{},"user_info":{}}""", withDefaults.encodeToString(FormulaAuth()))
        assertEquals(UserInfo(), json.decodeFromString<FormulaAuth>("""{"user_info":{}}""").userInfo)
    }

    @Test
    fun enumsByName() {
        // Enums are written as a JSON string holding the constant's name.
        assertEquals("\"VLC_PLAYER\"", json.encodeToString(PlayerType.VLC_PLAYER))
        assertEquals(PlayerType.VLC_PLAYER, json.decodeFromString<PlayerType>("\"VLC_PLAYER\""))
        // menuType is absent, so TvConfig fills in its default, MODERN, and re-encoding drops it
        // again.
        val config = json.decodeFromString<AppConfig>("""{"tvConfig":{"player":"VLC_PLAYER"}}""")
        assertEquals(TvConfig(PlayerType.VLC_PLAYER, TvMenuType.MODERN), config.tvConfig)
        assertEquals("""{"tvConfig":{"player":"VLC_PLAYER"}}""", json.encodeToString(config))
    }

    @Test(expected = SerializationException::class)
    fun unknownEnumNameIsRefused() {
        // An enum name with no matching constant fails decoding rather than falling back to the
        // default.
        json.decodeFromString<TvConfig>("""{"menuType":"CLASSIC"}""")
    }
}
