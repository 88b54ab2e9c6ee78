/*
 * Binds the main-menu layout, a root plus eight buttons and one guideline, with no bound
 * variables. The constructor maps ten slots through sViewIds, passes seven buttons to
 * ExitDialogBinding, keeps the refresh button and the guideline only as locals, then calls
 * invalidateAll; executeBindings just clears the dirty flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mytv.pro.general.R;

@SuppressWarnings("unchecked")
public final class MainMenuBinding extends ExitDialogBinding {

    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public MainMenuBinding(View root, DataBindingComponent bindingComponent) {
        // Size 10 covers slots 0 to 9, with slot 0 being the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    private MainMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Buttons go to the base in this slot order: connections 5, exit 8, login 6, movie 3,
        // series 4, settings 2, tv 1.
        super(bindingComponent, root, (MaterialButton) bindings[5], (MaterialButton) bindings[8],
                (MaterialButton) bindings[6], (MaterialButton) bindings[3], (MaterialButton) bindings[4],
                (MaterialButton) bindings[2], (MaterialButton) bindings[1]);
        // views the base binding keeps no field for
        Guideline guideline31 = (Guideline) bindings[9];
        MaterialButton refresh = (MaterialButton) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Though declared after the constructors, this static map is filled when the class
     * initializes, before any constructor runs and reads it.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tv, 1);
        sViewIds.put(R.id.settings, 2);
        sViewIds.put(R.id.movie, 3);
        sViewIds.put(R.id.series, 4);
        sViewIds.put(R.id.connections, 5);
        sViewIds.put(R.id.login, 6);
        sViewIds.put(R.id.refresh, 7);
        sViewIds.put(R.id.exit, 8);
        sViewIds.put(R.id.guideline31, 9);
    }
}
