package com.jalvavia.tvmanager.service

import android.content.Intent
import android.os.IBinder


import repository.ChannelRepository

import base.BaseService

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging.Logger

@AndroidEntryPoint
class ChannelUpdateService : BaseService() {
    @Inject lateinit var channelRepository : ChannelRepository

    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Each start launches another refresh of "1". A refresh that fails (the portal unreachable)
     * is logged and keeps the stored channels. The service stops once its latest start is done.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                channelRepository.remote.refresh("1")
            } catch (e: Exception) {
                Logger.error(e)
            }
            stopSelf(startId)
        }


        return START_STICKY
    }
}
