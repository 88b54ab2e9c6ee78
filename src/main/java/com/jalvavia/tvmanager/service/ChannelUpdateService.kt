package com.jalvavia.tvmanager.service

import android.content.Intent
import android.os.IBinder

import bf.b0_2

import channel.ChannelRepository

import base.BaseService

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChannelUpdateService : BaseService() {
    @Inject lateinit var channelRepository : ChannelRepository

    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Each start launches another refresh of "1". START_STICKY asks the system to recreate the
     * service after it is killed, so repeated starts can overlap refreshes.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        CoroutineScope(b0_2.b).launch {
            channelRepository.remote.refresh("1")

        }


        return START_STICKY
    }
}
