package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/** Base of the update progress binding: its bar and message; its variable is the progress. */
public abstract class ProgressBindingBase extends HandWrittenBinding {
    public final ProgressBar progressBar;
    public final AppCompatTextView messageText;
    public int progress;

    protected ProgressBindingBase(DataBindingComponent bindingComponent, View root, ProgressBar progressBar,
            AppCompatTextView messageText) {
        super(bindingComponent, root);
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    public abstract void setProgress(int progress);
}
