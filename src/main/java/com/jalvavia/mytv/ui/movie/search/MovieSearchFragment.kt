/*
 * Searches movies as the user types and shows the results in a grid. Each text change cancels the
 * previous search job. Three or more characters start a coroutine that collects
 * getSearchStalkerMovies and redraws the grid for each emitted list, while shorter text empties
 * the grid.
 */
package com.jalvavia.mytv.ui.movie.search

import androidx.fragment.app.activityViewModels
import com.mytv.pro.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMovieSearchBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import movieclick.MovieItemClickListener
import moviegrid.MovieAdapter
import textwatcher.LifecycleTextWatcher

@AndroidEntryPoint
class MovieSearchFragment:Hilt_MovieSearchFragment<FragmentMovieSearchBinding>(R.layout.fragment_movie_search) {
    private val movieViewModel: MovieVM by activityViewModels()

    private lateinit var movieAdapter: MovieAdapter
    /**
     * Kept so the next text change can cancel it; null before the first search.
     */
    private var search: Job? = null

    companion object {
        private const val defaultPage = 0
    }

    override fun onViewCreatedExtra() {
        showMovies(ArrayList())

        // Searches only once at least 3 characters are typed, otherwise clears the results
        val textListener:(String?)->Unit = {s->
            // A search still running is for older text, so it is cancelled.
            search?.cancel()
            if ((s?.length?:0)>=3){
                // Example: typing "abc" launches a search for abc, typing "abcd" cancels that job
                // and searches abcd, and deleting back to "ab" cancels it and clears the grid.
                search = fragmentScope.launch {
                    // The Profile JSON stored under portalUrl is decoded again for each search,
                    // and decodeFromString throws if that text is not a valid Profile.
                    movieViewModel.getSearchStalkerMovies(
                        json.decodeFromString<Profile>(requireActivity().sharedPrefs().getString("portalUrl","")!!),
                        json.decodeFromString<Profile>(requireActivity().sharedPrefs().getString("portalUrl","")!!).mac.toString(),
                        s.toString()
                    ).collect{
                        showMovies(it)
                    }
                }
            }else{
                showMovies(ArrayList())
            }

        }
        binding.searchInput.addTextChangedListener(LifecycleTextWatcher(lifecycle,textListener))
    }

    private fun showMovies(movies:MutableList<Movie>){
        // A fresh adapter for each list means the grid always shows exactly the latest results.
        movieAdapter = MovieAdapter(requireActivity(),movies)
        binding.movieGrid.adapter = movieAdapter
        movieAdapter.notifyDataSetChanged()
        binding.movieGrid.onItemClickListener = MovieItemClickListener(this)
    }
}
