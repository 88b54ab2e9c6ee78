/*
 * Declares Retrofit GET calls whose full address comes from the @Url argument, with everything
 * else sent as query parameters. Each call fixes its type and action through Kotlin default
 * arguments, so callers pass only the portal, the MAC and that call's own values. The series
 * parameters are nullable: Retrofit leaves a null query parameter out of the URL. Replies are
 * parsed into the portal models, except setPlayed, which returns the raw JSON.
 */
package com.jalvavia.stalker.api

import com.jalvavia.stalker.api.model.account.AccountJs
import com.jalvavia.stalker.api.model.profile.ProfileJs
import com.jalvavia.stalker.api.model.series.Page
import com.jalvavia.stalker.api.model.seriesdetail.SeriesDetail
import com.jalvavia.stalker.api.model.tv.ChannelsJs
import com.jalvavia.stalker.api.model.tv.GenresJs
import com.jalvavia.stalker.api.model.tv.LinkJs
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.series.Series
import kotlinx.serialization.json.JsonElement
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * A Stalker-style portal: every request goes to the portal's API address (".../portal.php") with a
 * type, an action and the device's MAC.
 */
interface StalkerApi {
    /**
     * LoadingViewModel calls this with the saved profile's URL and MAC, and the returned ProfileJs
     * becomes its Success status.
     */
    @GET
    suspend fun handshake(@Url portal: String, @Query("mac") mac: String,
        @Query("type") type: String = "stb", @Query("action") action: String = "handshake"): ProfileJs

    @GET
    suspend fun accountInfo(@Url portal: String, @Query("mac") mac: String,
        @Query("type") type: String = "account_info", @Query("action") action: String = "get_main_info"): AccountJs

    /** [type] "itv" gives the live categories, "series" the series categories. */
    @GET
    suspend fun genres(@Url portal: String, @Query("mac") mac: String, @Query("type") type: String,
        @Query("action") action: String = if (type == "itv") "get_genres" else "get_categories"): GenresJs

    /**
     * There is no page parameter, so every channel comes back in one reply.
     */
    @GET
    suspend fun channels(@Url portal: String, @Query("mac") mac: String,
        @Query("type") type: String = "itv", @Query("action") action: String = "get_all_channels"): ChannelsJs

    /** A page of a category's series, or of the series whose name holds [search]. */
    @GET
    suspend fun series(@Url portal: String, @Query("mac") mac: String, @Query("category") category: String?,
        @Query("search") search: String?, @Query("sortby") sortBy: String?, @Query("p") page: Int,
        @Query("type") type: String = "series", @Query("action") action: String = "get_ordered_list"): Page<Series>

    /**
     * The series id goes out under the movie_id parameter.
     */
    @GET
    suspend fun seriesInfo(@Url portal: String, @Query("mac") mac: String, @Query("movie_id") seriesId: String,
        @Query("type") type: String = "series", @Query("action") action: String = "get_series_info"): SeriesDetail

    /**
     * page defaults to 1, so MovieVM's search, which passes no page, gets only the first page.
     */
    @GET
    suspend fun movies(@Url portal: String, @Query("mac") mac: String, @Query("search") search: String,
        @Query("p") page: Int = 1,
        @Query("type") type: String = "vod", @Query("action") action: String = "get_ordered_list"): Page<Movie>

    /**
     * type defaults to "itv", so a link for anything other than a live channel needs type passed
     * explicitly.
     */
    @GET
    suspend fun createLink(@Url portal: String, @Query("mac") mac: String, @Query("cmd") cmd: String,
        @Query("type") type: String = "itv", @Query("action") action: String = "create_link"): LinkJs

    /**
     * The reply is kept as a JsonElement and is not mapped to a model.
     */
    @GET
    suspend fun setPlayed(@Url portal: String, @Query("mac") mac: String, @Query("cmd") cmd: String,
        @Query("type") type: String = "itv", @Query("action") action: String = "set_played"): JsonElement
}
