package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/** Binding base of the exit dialog's seven buttons (the generated order is alphabetical). */
public abstract class ExitDialogBinding extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final MaterialButton exitButton;
    public final MaterialButton powerOffButton;
    public final MaterialButton rebootButton;
    public final MaterialButton restartButton;
    public final MaterialButton settingsButton;
    public final MaterialButton sleepButton;

    protected ExitDialogBinding(Object bindingComponent, View root, MaterialButton cancelButton, MaterialButton exitButton,
            MaterialButton powerOffButton, MaterialButton rebootButton, MaterialButton restartButton,
            MaterialButton settingsButton, MaterialButton sleepButton) {
        super(bindingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.exitButton = exitButton;
        this.powerOffButton = powerOffButton;
        this.rebootButton = rebootButton;
        this.restartButton = restartButton;
        this.settingsButton = settingsButton;
        this.sleepButton = sleepButton;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
