/*
 * Backs a TV channel screen. It loads a profile's channels per category, resolves a channel link
 * into a playable URL according to the active server type, and wraps URLs as ExoPlayer media
 * items. It also persists favorite, history, hidden, locked and sort state. Reads are suspend
 * functions the caller awaits, while writes are fire-and-forget coroutines. serverType must be
 * assigned before getPlayLink is called.
 */
package com.jalvavia.mytv.ui.tv.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.MediaItem
import com.jalvavia.base.BaseVM
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.mytv.ui.tv.viewmodel.TvUseCase.MediaItemType
import com.jalvavia.stalker.repository.StalkerTvRepository
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.repository.ChannelSortRepository
import entity.Category
import history.HistoryRepository
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import media.PlayableMedia
import org.threeten.bp.OffsetDateTime
import repository.ChannelRepository
import util.UrlUtil

class ChannelVM(
    historyRepository: HistoryRepository,
    private val stalkerTvRepository: StalkerTvRepository,
    private val channelDao: ChannelRepository,
    private val channelSortRepository: ChannelSortRepository
) : BaseVM() {
    /**
     * If this is read before assignment it throws, and getPlayLink's catch turns that into an
     * empty string.
     */
    lateinit var serverType: ServerType

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    val defaultMediaType: MediaItemType = MediaItemType.PROGRESSIVE

    /**
     * The stored copy carries the category id, the favorite flag and the current time, and is
     * saved under the profile id.
     */
    fun favChannel(profile: Profile, category: Category, channel: Channel) {
        viewModelScope.launch {
            channelSortRepository.addFavorite(
                profile.id.toString(),
                channel.copy(categoryId = category.id.toString(), isFavorite = true, updateTime = OffsetDateTime.now())
            )
        }
    }

    /**
     * Category ids "-1" and "-3" are read directly from the DAO; any other id goes through the
     * sort repository, where a null id throws at the !!.
     */
    suspend fun getChannels(profile: Profile, category: Category): List<Channel> {
        return when (category.id) {
            // history category
            "-1" -> {
                channelDao.dao.getHistoryChannels(profile.id.toString())
            }
            // favorites category
            "-3" -> {
                channelDao.dao.getFavorites(profile.id.toString())
            }
            else -> {
                channelSortRepository.getSortedChannels(profile.id.toString(), category.id!!).channels
            }
        }
    }

    /**
     * Both branches wrap the same MediaItem and differ only in the type tag; the 1.02 cap bounds
     * how far ExoPlayer may speed up live playback.
     */
    fun buildMediaItem(url: String, mediaItemType: MediaItemType): PlayableMedia {
        if (Logger.loggerCount() > 0) {
            Logger.info("FUCK -> $url")
        }
        val mediaItem =
            MediaItem.Builder().setUri(Uri.parse(url)).setLiveMaxPlaybackSpeed(1.02f).build()
        return when (mediaItemType) {
            MediaItemType.PROGRESSIVE -> PlayableMedia(
                MediaItemType.PROGRESSIVE, mediaItem
            )
            MediaItemType.HLS -> PlayableMedia(MediaItemType.HLS, mediaItem)
        }
    }

    /**
     * Returns an empty string for server types not listed and for any failure, so callers must
     * treat "" as "no link".
     */
    suspend fun getPlayLink(cmd: String?, link: String?, url: String, channel: Channel): String {
        try {
            return when (serverType) {
                ServerType.XSTREAM,
                ServerType.FORMULA,
                ServerType.LIVING,
                ServerType.FREE,
                ServerType.NANO,
                ServerType.NL_PLAYER -> {
                    // A null link throws here, which the catch below turns into "".
                    UrlUtil.parseLink(link!!)
                }
                ServerType.STALKER -> {
                    // This sync runs concurrently and is not awaited, and exceptions inside it are
                    // not caught by this try.
                    scope.launch(Dispatchers.IO) {
                        stalkerTvRepository.syncChannel(cmd.toString(), channel.cmd.toString())
                    }
                    // Links pointing at localhost cannot be played directly, so the Stalker
                    // repository builds a real link from cmd.
                    if (link != null && link.contains("localhost")) {
                        val stalkerUrl = stalkerTvRepository.getStalkerLink(cmd!!, link)
                        UrlUtil.parseLink(stalkerUrl)
                    } else {
                        // group 1 is the second-to-last path segment of the link
                        val pathType: String?
                        if (link != null) {
                            val pat = Pattern.compile("\\/([^\\/]+)\\/([^\\/]+)?\$")
                            val fixLink = UrlUtil.parseLink(link)
                            val matcher = pat.matcher(fixLink)
                            var group = "c"
                            while (matcher.find()) {
                                group = matcher.group(1)
                            }
                            pathType = group
                        } else {
                            pathType = null
                        }
                        if (pathType == "play") {
                            UrlUtil.parseLink(link!!)
                        } else {
                            link?.let {
                                // pathType is null only when link is null, and in that case the !!
                                // throws and "" is returned.
                                UrlUtil.parseLink(it).replace(pathType!!, url, ignoreCase = false)
                            }!!
                        }
                    }
                }
                else -> {
                    ""
                }
            }
        } catch (e: Exception) {
            Logger.logError(e)
            return ""
        }
    }

    fun hideChannel(hide: Boolean, channel: Channel) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only isHidden changes on the copy; the caller's instance stays as it was.
            channelDao.dao.insert(channel.copy(isHidden = hide))
        }
    }

    fun insertHistoryChannel(channel: Channel) {
        // A null isFavorite throws here on the caller's thread. Favorites are never added to
        // history, and history rows use category "-1", which getChannels reads back.
        if (!channel.isFavorite!!) {
            viewModelScope.launch {
                channelDao.dao.insertHistory(
                    channel.copy(categoryId = "-1", isFavorite = false, updateTime = OffsetDateTime.now())
                )
            }
        }
    }

    fun lockChannel(lock: Boolean, channel: Channel) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same pattern as hideChannel, but only isLocked changes.
            channelDao.dao.insert(channel.copy(isLocked = lock))
        }
    }

    fun unFavChannel(channel: Channel) {
        viewModelScope.launch(Dispatchers.IO) {
            channelDao.dao.deleteFavorite(channel)
        }
    }

    fun updateChannelSort(profile: Profile, category: Category, channels: List<Channel>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The list order as given is what gets saved. A null category id throws inside the
            // coroutine, not to the caller.
            channelSortRepository.updateSort(profile.id.toString(), category.id!!, channels)
        }
    }

}
