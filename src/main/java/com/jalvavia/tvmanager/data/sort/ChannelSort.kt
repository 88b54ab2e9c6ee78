package com.jalvavia.tvmanager.data.sort

import com.jalvavia.tvmanager.data.Channel

/** A category's channels in their stored order. */
data class ChannelSort(val profileId: String, val categoryId: String, val channels: List<Channel>)
