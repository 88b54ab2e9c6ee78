/*
 * Binds a movie player overlay to a Movie and an ExoMediaController presenter, so the title text
 * follows the movie's name and seven buttons route their clicks through numbered ClickListener
 * objects to handleClick. The setters store a value, set a dirty bit and request a rebind.
 * executeBindings then copies and clears mDirtyFlags under the lock and applies only the parts
 * whose bits are set. The presenter is read at click time, not during binding, so each click uses
 * whichever presenter was set last, and clicks made while it is null do nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;
import com.mytv.pro.general.R;
import com.jalvavia.mytv.player.DialogPlayerMovieInfo;
import com.jalvavia.mytv.player.ExoMediaController;
import com.jalvavia.tvmanager.data.movie.Movie;

import eb.ClickListener;
import tc.PlaybackController;

@SuppressWarnings("unchecked")
public final class MovieInfoPlayerBinding extends MoviePlayerBindingBase implements ClickListener.ClickHandler {

    /**
     * Bit 0x1 marks the movie, 0x2 the presenter and 0x4 a full invalidation; the initial -1 keeps
     * a bind pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener is built with this binding as handler and a numeric id that handleClick
     * switches on; in this class the field number and the id match, e.g. mCallback5 carries 5.
     */
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;
    public final ClickListener mCallback7;
    public final ClickListener mCallback5;
    public final ClickListener mCallback6;
    public final ClickListener mCallback2;
    public final ClickListener mCallback4;

    /**
     * Holds slot 1 of the bindings array; this class keeps its own field for it, and the
     * constructor assigns it after the base constructor returns.
     */
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.nested_scroll, 9);
        sViewIds.put(R.id.general_layout, 10);
        sViewIds.put(R.id.controller_layout, 11);
        sViewIds.put(R.id.current_time, 12);
        sViewIds.put(R.id.seekbar, 13);
        sViewIds.put(R.id.total_time, 14);
        sViewIds.put(R.id.sizes, 15);
        sViewIds.put(R.id.audios, 16);
        sViewIds.put(R.id.subtitles, 17);
        sViewIds.put(R.id.info_text, 18);
        sViewIds.put(R.id.guideline18, 19);
        sViewIds.put(R.id.guideline19, 20);
        sViewIds.put(R.id.guideline20, 21);
        sViewIds.put(R.id.recommend_recycler, 22);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvavia.tvmanager.data.movie.Movie movie = this.movie;
        java.lang.String title = null;
        // Mask 0x5 reads the title when the movie changed or after invalidateAll; a null movie
        // leaves the title null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (movie != null) {
                title = movie.name;
            }
        }
        // Only bit 0x4 reattaches the listeners, since the callback objects are final and never
        // change; a movie or presenter change alone skips this.
        if ((dirtyFlags & 0x4L) != 0) {
            this.forwardButton.setOnClickListener(this.mCallback5);
            this.infoButton.setOnClickListener(this.mCallback7);
            this.nextButton.setOnClickListener(this.mCallback6);
            this.playPauseButton.setOnClickListener(this.mCallback3);
            this.previousButton.setOnClickListener(this.mCallback1);
            this.rewindButton.setOnClickListener(this.mCallback2);
            this.resetButton.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setPresenter(ExoMediaController presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // No part of executeBindings tests 0x2, so this bit only marks a bind as pending; the
            // new presenter takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setMovie(Movie movie) {
        this.movie = movie;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    public MovieInfoPlayerBinding(View root, DataBindingComponent bindingComponent) {
        // Size 23 covers slots 0 to 22, the highest being recommend_recycler at 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewIds));
    }

    private MovieInfoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the views in its own parameter order, not slot order; for example slot
        // 16 (audios) comes first and slot 14 (total_time) comes last.
        super(bindingComponent, root, (MaterialButton) bindings[16], (ConstraintLayout) bindings[11],
                (AppCompatTextView) bindings[12], (MaterialButton) bindings[6], (MaterialButton) bindings[8],
                (AppCompatTextView) bindings[18], (ConstraintLayout) bindings[0], (MaterialButton) bindings[7],
                (MaterialButton) bindings[4], (MaterialButton) bindings[2], (RecyclerView) bindings[22],
                (MaterialButton) bindings[3], (DefaultTimeBar) bindings[13], (MaterialButton) bindings[15],
                (MaterialButton) bindings[5], (MaterialButton) bindings[17], (AppCompatTextView) bindings[14]);
        // views the base binding keeps no field for
        ConstraintLayout generalLayout = (ConstraintLayout) bindings[10];
        Guideline guideline18 = (Guideline) bindings[19];
        Guideline guideline19 = (Guideline) bindings[20];
        Guideline guideline20 = (Guideline) bindings[21];
        NestedScrollView nestedScroll = (NestedScrollView) bindings[9];
        this.forwardButton.setTag(null);
        this.infoButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.nextButton.setTag(null);
        this.playPauseButton.setTag(null);
        this.previousButton.setTag(null);
        this.rewindButton.setTag(null);
        this.resetButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback7 = new ClickListener(this, 7);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback4 = new ClickListener(this, 4);
        // Runs after the listeners are built, so the first bind has them to attach.
        invalidateAll();
    }

    @Override
    public final void handleClick(int sourceId) {
        // Ids follow the listener wiring in executeBindings: 1 previous, 2 rewind, 3 play/pause, 4
        // reset, 5 forward, 6 next, 7 info.
        switch (sourceId) {
            case 1: {
                // no action is bound to this button
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (this.mPresenter) != (null);
                boolean callbackArg_1 = presenterJavaLangObjectNull;
                if (callbackArg_1) {
                    // Rewind seeks 10000 back from the current position, e.g. 30000 becomes 20000;
                    // a null position is passed to seekTo as null.
                    PlaybackController controller = this.mPresenter.playbackController;
                    Long position = this.mPresenter.getCurrentPosition();
                    controller.seekTo(position != null ? Long.valueOf(position.longValue() - 10000) : null);

                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (this.mPresenter) != (null);
                boolean callbackArg_1 = presenterJavaLangObjectNull;
                if (callbackArg_1) {
                    // Toggles playback and then refreshes the controls so they show the new state.
                    this.mPresenter.togglePlayPause();
                    this.mPresenter.refreshControls();

                }
                break;
            }
            case 4: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (this.mPresenter) != (null);
                boolean callbackArg_1 = presenterJavaLangObjectNull;
                if (callbackArg_1) {
                    // Reset is left entirely to the presenter's onResetClick.
                    this.mPresenter.onResetClick();

                }
                break;
            }
            case 5: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (this.mPresenter) != (null);
                boolean callbackArg_1 = presenterJavaLangObjectNull;
                if (callbackArg_1) {
                    // Forward mirrors case 2 with +10000, e.g. 30000 becomes 40000; a null
                    // position again goes to seekTo as null.
                    PlaybackController controller = this.mPresenter.playbackController;
                    Long position = this.mPresenter.getCurrentPosition();
                    controller.seekTo(position != null ? Long.valueOf(position.longValue() + 10000) : null);

                }
                break;
            }
            case 6: {
                // no action is bound to this button
                break;
            }
            // Opens DialogPlayerMovieInfo with the tag "info" for this binding's movie.
            case 7: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (this.mPresenter) != (null);
                boolean callbackArg_1 = presenterJavaLangObjectNull;
                // The dialog is shown on the presenter's fragmentManager, hence the presenter
                // check; the movie is read as it stands at click time.
                if (callbackArg_1) {
                    new DialogPlayerMovieInfo(this.movie)
                            .show(this.mPresenter.fragmentManager, "info");

                }
                break;
            }
        }
    }
}
