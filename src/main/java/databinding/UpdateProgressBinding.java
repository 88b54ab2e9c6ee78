/*
 * Shows an app update's progress. setProgress stores an int, sets bit 0x1 and requests a rebind.
 * On that bit or the invalidateAll bit 0x2, executeBindings builds a message from the value and
 * animates the progress bar to it.
 */
package databinding;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mytv.pro.general.R;

@SuppressWarnings("unchecked")
public final class UpdateProgressBinding extends ProgressBindingBase {

    /**
     * All bits stay set until the first executeBindings; invalidateAll then sets 0x2.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progress = this.progress;
        java.lang.String message = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // For progress 40 the message reads "App Updating... %40", with the percent sign
            // before the number.
            message = "App Updating... %" + progress;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // animate from the current progress to the new value
            ProgressBar progressBar = this.progressBar;
            // Animates from the bar's current value, not the previous field value, so a bar at 25
            // that is set to 60 moves from 25 to 60 over the 1000 ms set next.
            ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), progress);
            animator.setDuration(1000L);
            // DecelerateInterpolator makes the bar slow down as it nears the target.
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setProgress(int progress) {
        this.progress = progress;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    public UpdateProgressBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots and no id map: 0 is the root, 1 the message text, 2 the progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private UpdateProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[2], (AppCompatTextView) bindings[1]);
        this.progressBar.setTag(null);
        this.messageText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
