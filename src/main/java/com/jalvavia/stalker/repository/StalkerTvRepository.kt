package com.jalvavia.stalker.repository

import android.content.SharedPreferences
import app.data.dao.CategoryDao
import app.data.dao.ChannelDao
import com.jalvavia.stalker.api.StalkerApi
import com.jalvavia.stalker.api.model.account.AccountJs
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Channel
import entity.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.Logger
import state.AccountState
import state.State
import utils.ProfileUtils

/** The live side of the portal of the profile in use: account, links, and the channel list. */
class StalkerTvRepository(
    private val api: StalkerApi,
    private val preferences: SharedPreferences,
    private val channelDao: ChannelDao,
    private val categoryDao: CategoryDao,
) {
    /** Tells the portal the channel is playing; callers do not wait for it, so a failure is only logged. */
    suspend fun syncChannel(cmd: String, channelCmd: String) {
        try {
            val profile = ProfileUtils.savedProfile(preferences)
            api.setPlayed(profile.portalUrl!!, profile.mac.toString(), channelCmd)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    /** The playable link the portal makes for a cmd of [type] (a channel's, "itv", or a movie's or episode's, "vod"). */
    suspend fun getStalkerLink(cmd: String, link: String, type: String = "itv"): String {
        val profile = ProfileUtils.savedProfile(preferences)
        return api.createLink(profile.portalUrl!!, profile.mac.toString(), cmd, type).js?.cmd ?: link
    }

    fun getAccountInfo(mac: String): Flow<AccountState<AccountJs>> = flow {
        emit(AccountState(State.LOADING, null, null))
        emit(AccountState(State.SUCCESS, api.accountInfo(ProfileUtils.savedProfile(preferences).portalUrl!!, mac), null))
    }.catch { emit(AccountState(State.FAILED, null, it.localizedMessage)) }.flowOn(Dispatchers.IO)

    /**
     * Stores the portal's live and series categories and its channels as the profile's, in the
     * portal's order; what the user marked (hidden, locked, favourite) and arranged stays.
     */
    suspend fun refresh(profileId: String) {
        val profile = ProfileUtils.savedProfile(preferences)
        val portal = profile.portalUrl!!
        val mac = profile.mac.toString()
        for ((kind, type) in listOf("itv" to CategoryType.TV, "series" to CategoryType.SERIES)) {
            val stored = categoryDao.observe(profileId, type).first().associateBy { it.id }
            categoryDao.insertAll(api.genres(portal, mac, kind).js.map {
                stored[it.id] ?: Category(it.id, it.title, type, false, false, profileId)
            })
        }
        api.channels(portal, mac).js?.data.orEmpty().groupBy { it.genreId }.forEach { (categoryId, channels) ->
            val stored = channelDao.getChannels(profileId, categoryId).associateBy { it.id }
            channelDao.insertAll(channels.mapIndexed { index, channel ->
                stored[channel.id]?.copy(name = channel.name, cmd = channel.cmd)
                    ?: Channel(channel.id, profileId, categoryId, channel.name, channel.cmd, position = index)
            })
        }
    }
}
