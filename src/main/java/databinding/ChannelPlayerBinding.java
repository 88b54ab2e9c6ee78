/*
 * Connects a channel-player screen layout to a Channel so that its name text follows the bound
 * channel. The constructor maps the inflated view tree into an indexed array, hands the views to
 * the base binding and schedules a first bind. setChannel stores the channel and marks it dirty.
 * executeBindings later reads and clears the dirty bits and writes the name into the text view.
 * mDirtyFlags is the state these methods share, and it is read or changed only under the binding's
 * own lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;
import com.mytv.pro.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.ui.tv.infobar.InfoBar;
import com.jalvavia.tvmanager.data.Channel;

@SuppressWarnings("unchecked")
public final class ChannelPlayerBinding extends ChannelBindingBase {

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings; invalidateAll in the constructor then narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;
    /**
     * Maps layout view ids to slots of the bindings array; slots 0 and 1 are not listed here, so
     * the root and the name text are filled in by mapBindings from the layout itself.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.exo_player_view, 2);
        sViewIds.put(R.id.channel_text, 3);
        sViewIds.put(R.id.spin, 4);
        sViewIds.put(R.id.infobar, 5);
        sViewIds.put(R.id.tv_category_list, 6);
        sViewIds.put(R.id.channel_list, 7);
        sViewIds.put(R.id.short_epg_list, 8);
        sViewIds.put(R.id.guideline50, 9);
        sViewIds.put(R.id.guideline51, 10);
        sViewIds.put(R.id.guideline52, 11);
        sViewIds.put(R.id.guideline53, 12);
    }

    @Override
    public final void onRebind() {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setChannel call made during this pass
        // sets its bit again and is picked up by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvavia.tvmanager.data.Channel channel = this.channel;
        java.lang.String name = null;
        // Mask 0x21 joins the channel bit 0x1 and the invalidateAll bit 0x20; after setChannel the
        // flags are 0x1, 0x1 & 0x21 is nonzero, and the name is read, while a null channel leaves
        // name null.
        if ((dirtyFlags & 0x21L) != 0) {
            if (channel != null) {
                name = channel.name;
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameText, name);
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
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void setChannel(Channel channel) {
        this.channel = channel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    public ChannelPlayerBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewIds));
    }

    private ChannelPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SmartListView) bindings[7], (MaterialTextView) bindings[3],
                (PlayerView) bindings[2], (InfoBar) bindings[5], (MaterialTextView) bindings[1],
                (SpinKitView) bindings[4], (SmartListView) bindings[6]);
        // views the base binding keeps no field for
        Guideline guideline50 = (Guideline) bindings[9];
        Guideline guideline51 = (Guideline) bindings[10];
        Guideline guideline52 = (Guideline) bindings[11];
        Guideline guideline53 = (Guideline) bindings[12];
        SmartListView shortEpgList = (SmartListView) bindings[8];
        this.channelNameText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
