package channel

/** Second name of [repository.ChannelRepository]. */
typealias ChannelRepository = repository.ChannelRepository
