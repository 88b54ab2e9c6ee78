package databinding;

import android.view.View;

import com.jalvavia.customview.smartlistview.SmartListView;
import androidx.databinding.ViewDataBinding;

import com.mytv.pro.general.R;

/** Binding of fragment_movie_player_choice (the player choice dialog). */
public class FragmentMoviePlayerChoiceBinding extends ViewDataBinding {
    public final SmartListView playerList;

    public FragmentMoviePlayerChoiceBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        playerList = root.findViewById(R.id.player_list);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { requestRebind(); }
    @Override public boolean hasPendingBindings() { return false; }
}
