/*
 * Finds the player choice layout's list in the given root once, at construction, and tags the root
 * with this binding; findViewById gives null for a missing id, so playerList can be null.
 */
package databinding;

import android.view.View;

import com.jalvavia.customview.smartlistview.SmartListView;
import androidx.databinding.DataBindingComponent;

import com.mytv.pro.general.R;

/** Binding of fragment_movie_player_choice (the player choice dialog). */
public class FragmentMoviePlayerChoiceBinding extends HandWrittenBinding {
    public final SmartListView playerList;

    public FragmentMoviePlayerChoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        playerList = root.findViewById(R.id.player_list);
        setRootTag(root);
    }
}
