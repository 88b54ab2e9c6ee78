/*
 * Keeps a list view that the subclass passes in instead of finding it by id, and tags no root
 * here; what rebinding does is left to each subclass's onRebind.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalvavia.customview.smartlistview.SmartListView;

/** Base of the favourite categories' binding: their list. */
public abstract class ListBindingBase extends HandWrittenBinding {
    public final SmartListView tvFavCategoryList;

    protected ListBindingBase(DataBindingComponent bindingComponent, View root, SmartListView tvFavCategoryList) {
        super(bindingComponent, root);
        this.tvFavCategoryList = tvFavCategoryList;
    }

    public abstract void onRebind();
}
