package com.jalvavia.mytv.ui.movie.player

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.jalvavia.extension.json
import com.jalvavia.mytv.player.ExoMediaController
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.mytv.util.lifecycle.FragmentEventBusLifecycle
import com.jalvavia.tvmanager.data.movie.Movie
import com.mytv.pro.general.R
import databinding.MovieInfoPlayerBinding
import events.KeyDownEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import mediaplayer.MediaPlayerHolder
import org.greenrobot.eventbus.Subscribe

/**
 * The movie player: it plays the movie given under "movie" (JSON) by the link its cmd gives (one on
 * localhost is made by the portal), with the controller's controls over the video.
 */
class MoviePlayerFragment : Fragment(R.layout.fragment_movie_player) {
    private val movieVM: MovieVM by activityViewModels()
    lateinit var player: MediaPlayerHolder
    lateinit var presenter: ExoMediaController

    init {
        lifecycle.addObserver(FragmentEventBusLifecycle(Dispatchers.Main))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val movie = json.decodeFromString<Movie>(requireArguments().getString("movie")!!)
        player = MediaPlayerHolder(requireContext())
        view.findViewById<PlayerView>(R.id.player_view)!!.player = player.exoPlayer
        val controls = DataBindingUtil.bind<MovieInfoPlayerBinding>(view.findViewById<View>(R.id.player_controls)!!)!!
        presenter = ExoMediaController(player, controls, childFragmentManager)
        controls.setMovie(movie)
        controls.setPresenter(presenter)
        viewLifecycleOwner.lifecycleScope.launch { player.play(MediaItem.fromUri(movieVM.getPlayLink(movie.cmd!!))) }
        // Back asks first: the question's Confirm leaves the player.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { PlayerExitDialog().show(childFragmentManager, "exit") }
    }

    /** A key while the controls are hidden brings them back. */
    @Subscribe
    fun onKeyDown(event: KeyDownEvent) {
        if (!presenter.isControlsVisible) presenter.showControls()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.hideTimer.cancel()
        player.release()
    }
}
