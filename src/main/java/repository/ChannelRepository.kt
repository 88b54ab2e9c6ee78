package repository

import app.data.dao.ChannelDao
import com.jalvavia.stalker.repository.StalkerTvRepository

/** A profile's live channels: the stored ones ([dao]) and the portal's ([remote]). */
class ChannelRepository(val dao: ChannelDao, val remote: StalkerTvRepository)
