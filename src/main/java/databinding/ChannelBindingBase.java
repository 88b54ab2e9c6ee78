/*
 * Holds the TV screen's views, which a subclass finds and hands over, together with the channel
 * currently shown. Subclasses decide how setChannel stores that channel and what onRebind
 * refreshes.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.ui.tv.infobar.InfoBar;
import com.jalvavia.tvmanager.data.Channel;

/** Base of the TV screen's binding: player, lists, channel texts; its variable is the channel shown. */
public abstract class ChannelBindingBase extends HandWrittenBinding {
    public final SmartListView channelList;
    public final MaterialTextView channelText;
    public final PlayerView exoPlayerView;
    public final InfoBar infobar;
    public final MaterialTextView channelNameText;
    public final SpinKitView spin;
    public final SmartListView tvCategoryList;
    /**
     * Not final, and null until a channel is given. Unlike the view fields, it can change after
     * construction.
     */
    public Channel channel;

    /**
     * The two SmartListView and two MaterialTextView parameters share types, so a subclass that
     * passes them in the wrong order still compiles and binds the wrong view to each field.
     */
    protected ChannelBindingBase(DataBindingComponent bindingComponent, View root, SmartListView channelList,
            MaterialTextView channelText, PlayerView exoPlayerView, InfoBar infobar, MaterialTextView channelNameText,
            SpinKitView spin, SmartListView tvCategoryList) {
        super(bindingComponent, root);
        this.channelList = channelList;
        this.channelText = channelText;
        this.exoPlayerView = exoPlayerView;
        this.infobar = infobar;
        this.channelNameText = channelNameText;
        this.spin = spin;
        this.tvCategoryList = tvCategoryList;
    }

    public abstract void setChannel(Channel channel);

    public abstract void onRebind();
}
