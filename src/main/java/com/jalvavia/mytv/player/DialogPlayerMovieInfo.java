/*
 * Dialog fragment that inflates the player movie-info layout and, in initViews, hands the movie
 * passed to its constructor to the generated binding so the layout renders it. The view cache is
 * emptied whenever the view is destroyed.
 */
package com.jalvavia.mytv.player;

import com.jalvavia.base.BaseDialogFragment;
import com.jalvavia.tvmanager.data.movie.Movie;

import databinding.MovieInfoBinding;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows movie details in the player.
 */
public final class DialogPlayerMovieInfo extends BaseDialogFragment<MovieInfoBinding> {
    public LinkedHashMap viewCache = new LinkedHashMap<>();
    public final Movie movie;

    public DialogPlayerMovieInfo(Movie movie) {
        super(com.mytv.pro.general.R.layout.layout_player_movie_info);
        this.movie = movie;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public final void clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public final void initViews() {
        // Requires the binding to exist; checkNotNull throws if initViews runs before the layout
        // is inflated.
        Intrinsics.checkNotNull(viewBinding);
        ((MovieInfoBinding) viewBinding).setMovie(this.movie);
    }
}
