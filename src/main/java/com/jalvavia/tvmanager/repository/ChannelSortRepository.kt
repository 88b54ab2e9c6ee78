package com.jalvavia.tvmanager.repository

import app.data.dao.ChannelDao
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.sort.ChannelSort

/** The order of each category's channels, kept as the channels' positions. */
class ChannelSortRepository(private val channelDao: ChannelDao) {

    /** Stores the channel, marked as the caller marked it, in its category. */
    suspend fun addFavorite(profileId: String, channel: Channel) {
        channelDao.insert(channel.copy(profileId = profileId))
    }

    suspend fun getSortedChannels(profileId: String, categoryId: String): ChannelSort =
        ChannelSort(profileId, categoryId, channelDao.getChannels(profileId, categoryId))

    /** Makes the given order the category's order. */
    suspend fun updateSort(profileId: String, categoryId: String, channels: List<Channel>) {
        channelDao.insertAll(channels.mapIndexed { index, channel ->
            channel.copy(profileId = profileId, categoryId = categoryId, position = index)
        })
    }
}
