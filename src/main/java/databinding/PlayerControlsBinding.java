/*
 * Binds a player controls overlay whose buttons each get a ClickListener built with this binding
 * and a numeric id. The constructor maps 23 view slots, passes eight views to the base binding,
 * keeps the rest as locals, assigns titleText from slot 1, builds the listeners and calls
 * invalidateAll. executeBindings copies and clears mDirtyFlags under the lock. It attaches the
 * listeners when bit 0x4 is set and writes the title text when bit 0x1 or 0x4 is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.mytv.pro.general.R;

import eb.ClickListener;

@SuppressWarnings("unchecked")
public final class PlayerControlsBinding extends ControlsBindingBase implements ClickListener.ClickHandler {

    /**
     * The field number does not match the id passed to the listener: mCallback2 carries 6,
     * mCallback6 carries 2, mCallback3 carries 7, mCallback7 carries 5 and mCallback5 carries 3,
     * while mCallback1 and mCallback4 match.
     */
    public final ClickListener mCallback2;
    public final ClickListener mCallback4;
    public final ClickListener mCallback6;
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;
    public final ClickListener mCallback7;
    public final ClickListener mCallback5;
    /**
     * All bits are set at start, which keeps a bind pending until the first executeBindings;
     * invalidateAll then sets only 0x4.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slot 1 of the bindings array, assigned after the base constructor returns.
     */
    public final AppCompatTextView titleText;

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
        // Copies and clears the flags under the lock, so a bit set during this pass is kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        if ((dirtyFlags & 0x4L) != 0) {
            // Tracing each field to its id, the buttons report forward 5, info 7, next 6,
            // play/pause 3, previous 1, rewind 2 and reset 4, the same ids MovieInfoPlayerBinding
            // gives its buttons.
            this.forwardButton.setOnClickListener(this.mCallback7);
            this.infoButton.setOnClickListener(this.mCallback3);
            this.nextButton.setOnClickListener(this.mCallback2);
            this.playPauseButton.setOnClickListener(this.mCallback5);
            this.previousButton.setOnClickListener(this.mCallback1);
            this.rewindButton.setOnClickListener(this.mCallback6);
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

    public PlayerControlsBinding(View root, DataBindingComponent bindingComponent) {
        // Size 23 covers slots 0 to 22, with recommend_recycler at 22 being the highest id in
        // sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewIds));
    }

    private PlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base gets slots 6, 8, 0, 7, 4, 2, 3 and 5 in its own parameter order, with the root
        // ConstraintLayout at slot 0 among them.
        super(bindingComponent, root, (MaterialButton) bindings[6], (MaterialButton) bindings[8],
                (ConstraintLayout) bindings[0], (MaterialButton) bindings[7], (MaterialButton) bindings[4],
                (MaterialButton) bindings[2], (MaterialButton) bindings[3], (MaterialButton) bindings[5]);
        // views the base binding keeps no field for
        MaterialButton audios = (MaterialButton) bindings[16];
        ConstraintLayout controllerLayout = (ConstraintLayout) bindings[11];
        AppCompatTextView currentTime = (AppCompatTextView) bindings[12];
        ConstraintLayout generalLayout = (ConstraintLayout) bindings[10];
        Guideline guideline18 = (Guideline) bindings[19];
        Guideline guideline19 = (Guideline) bindings[20];
        Guideline guideline20 = (Guideline) bindings[21];
        AppCompatTextView infoText = (AppCompatTextView) bindings[18];
        NestedScrollView nestedScroll = (NestedScrollView) bindings[9];
        RecyclerView recommendRecycler = (RecyclerView) bindings[22];
        AppCompatSeekBar seekbar = (AppCompatSeekBar) bindings[13];
        MaterialButton sizes = (MaterialButton) bindings[15];
        MaterialButton subtitles = (MaterialButton) bindings[17];
        AppCompatTextView totalTime = (AppCompatTextView) bindings[14];
        this.forwardButton.setTag(null);
        this.infoButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.nextButton.setTag(null);
        this.playPauseButton.setTag(null);
        this.previousButton.setTag(null);
        this.rewindButton.setTag(null);
        this.resetButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback2 = new ClickListener(this, 6);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback6 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 7);
        this.mCallback7 = new ClickListener(this, 5);
        this.mCallback5 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        // Runs after the listeners are built, so they exist when the first bind attaches them.
        invalidateAll();
    }

    @Override
    public final void handleClick(int sourceId) {

    }
}
