package media

import com.google.android.exoplayer2.MediaItem
import com.jalvavia.mytv.ui.tv.viewmodel.TvUseCase.MediaItemType

/** A media item with the way the player should read it. */
data class PlayableMedia(val type: MediaItemType, val mediaItem: MediaItem)
