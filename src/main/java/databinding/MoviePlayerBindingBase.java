/*
 * Stores the movie player's controls, which the subclass finds and passes in, under fixed field
 * names for other code to use, and leaves the two variable setters, for the movie and the
 * presenter, to the subclass. The constructor only copies references: it looks nothing up and tags
 * no root. movie and mPresenter stay null until something assigns them.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.player.ExoMediaController;
import com.jalvavia.tvmanager.data.movie.Movie;

/**
 * Base of the movie player's binding: the controls, under the names the controller and the
 * binding use (the root is both layout and rootLayout; the stop button both resetButton and
 * favoriteButton). Its variables are the movie and the presenter.
 */
public abstract class MoviePlayerBindingBase extends HandWrittenBinding {
    public final MaterialButton audioButton;
    public final ConstraintLayout container;
    public final AppCompatTextView positionText;
    public final MaterialButton forwardButton;
    public final MaterialButton infoButton;
    public final AppCompatTextView infoText;
    public final ConstraintLayout layout;
    public final ConstraintLayout rootLayout;
    public final MaterialButton nextButton;
    public final MaterialButton playPauseButton;
    public final MaterialButton previousButton;
    public final RecyclerView recommendRecycler;
    public final MaterialButton rewindButton;
    public final DefaultTimeBar timeBar;
    public final MaterialButton settingsButton;
    public final MaterialButton resetButton;
    public final MaterialButton favoriteButton;
    public final MaterialButton subtitleButton;
    public final AppCompatTextView durationText;
    public Movie movie;
    public ExoMediaController mPresenter;

    /**
     * Parameters and fields differ in name: audios fills audioButton, controllerLayout container,
     * currentTime positionText, info infoButton, playButton playPauseButton, seekbar timeBar,
     * sizes settingsButton, subtitles subtitleButton, totalTime durationText.
     */
    protected MoviePlayerBindingBase(DataBindingComponent bindingComponent, View root, MaterialButton audios,
            ConstraintLayout controllerLayout, AppCompatTextView currentTime, MaterialButton forwardButton,
            MaterialButton info, AppCompatTextView infoText, ConstraintLayout layout, MaterialButton nextButton,
            MaterialButton playButton, MaterialButton previousButton, RecyclerView recommendRecycler,
            MaterialButton rewindButton, DefaultTimeBar seekbar, MaterialButton sizes, MaterialButton stopButton,
            MaterialButton subtitles, AppCompatTextView totalTime) {
        super(bindingComponent, root);
        this.audioButton = audios;
        this.container = controllerLayout;
        this.positionText = currentTime;
        this.forwardButton = forwardButton;
        this.infoButton = info;
        this.infoText = infoText;
        this.layout = layout;
        // layout and rootLayout get the same argument, so both fields name one view; the root
        // given to super is a separate parameter.
        this.rootLayout = layout;
        this.nextButton = nextButton;
        this.playPauseButton = playButton;
        this.previousButton = previousButton;
        this.recommendRecycler = recommendRecycler;
        this.rewindButton = rewindButton;
        this.timeBar = seekbar;
        this.settingsButton = sizes;
        this.resetButton = stopButton;
        // Both names hold the stop button, and a View keeps one click listener, so setting one
        // through favoriteButton replaces one set through resetButton.
        this.favoriteButton = stopButton;
        this.subtitleButton = subtitles;
        this.durationText = totalTime;
    }

    /**
     * The base keeps no copy of the presenter, so mPresenter changes only if the implementation
     * assigns it.
     */
    public abstract void setPresenter(ExoMediaController presenter);

    public abstract void setMovie(Movie movie);
}
