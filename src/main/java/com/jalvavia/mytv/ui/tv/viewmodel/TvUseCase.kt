package com.jalvavia.mytv.ui.tv.viewmodel

/** What the TV screen plays. */
object TvUseCase {
    /** How the player reads a stream: a plain progressive file or an HLS playlist. */
    enum class MediaItemType { PROGRESSIVE, HLS }
}
