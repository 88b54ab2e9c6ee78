/*
 * Lets the user pick one of the PlayerType values from a list and applies that choice.
 * onViewCreatedExtra fills the lateinit adapter and wires selection to playerChoiceItemClick. That
 * handler reads the adapter, so selection only works after setup. A pick is saved, pushed to both
 * view models, and then the dialog is closed.
 */
package com.jalvavia.mytv.ui.movie.player

import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import com.mytv.pro.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.mytv.config.PlayerType
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMoviePlayerChoiceBinding
import kotlinx.serialization.encodeToString
import playerchoice.PlayerChoiceAdapter

@AndroidEntryPoint
class MoviePlayerChoiceFragment:Hilt_MoviePlayerChoiceFragment<FragmentMoviePlayerChoiceBinding>(){
    /**
     * Both view models are activity-scoped, so screens sharing this activity see the player type
     * set here.
     */
    private val movieViewModel:MovieVM by activityViewModels()
    private val seriesViewModel:SeriesVM by activityViewModels()

    private lateinit var playerChoiceAdapter:PlayerChoiceAdapter

    // Stores the chosen player type and shares it with both the movie and series screens
    private val playerChoiceItemClick:(Int)->Unit = {position->

        val playerType = playerChoiceAdapter.getItem(position) as PlayerType
        requireActivity().sharedPrefs().edit {
            // The enum is stored as JSON text, so the choice survives after this fragment closes.
            putString("player_type",json.encodeToString(playerType))
        }

        movieViewModel.playerType.value = playerType
        seriesViewModel.playerType.value = playerType

        this.dialog?.onBackPressed()

    }

    override fun onViewCreatedExtra() {
        val playerTypes = PlayerType.values().toList()

        playerChoiceAdapter = PlayerChoiceAdapter(requireActivity(), R.layout.item_player_choice,R.drawable.selector_vod,playerTypes,1)
        binding.playerList.adapter = playerChoiceAdapter

        binding.playerList.setup(adapter = playerChoiceAdapter, onSelectedItem = playerChoiceItemClick)
    }
}
