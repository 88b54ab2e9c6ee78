/*
 * Keeps the exit dialog's buttons as public final fields, set once by the subclass's constructor,
 * so listeners can be attached straight to each button.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

/** Binding base of the exit dialog's seven buttons (the generated order is alphabetical). */
public abstract class ExitDialogBinding extends HandWrittenBinding {
    public final MaterialButton cancelButton;
    public final MaterialButton exitButton;
    public final MaterialButton powerOffButton;
    public final MaterialButton rebootButton;
    public final MaterialButton restartButton;
    public final MaterialButton settingsButton;
    public final MaterialButton sleepButton;

    /**
     * All seven buttons share one type, so the subclass must pass them in this parameter order
     * (cancel, exit, power off, reboot, restart, settings, sleep). Otherwise the fields get the
     * wrong views without any compile error.
     */
    protected ExitDialogBinding(DataBindingComponent bindingComponent, View root, MaterialButton cancelButton, MaterialButton exitButton,
            MaterialButton powerOffButton, MaterialButton rebootButton, MaterialButton restartButton,
            MaterialButton settingsButton, MaterialButton sleepButton) {
        super(bindingComponent, root);
        this.cancelButton = cancelButton;
        this.exitButton = exitButton;
        this.powerOffButton = powerOffButton;
        this.rebootButton = rebootButton;
        this.restartButton = restartButton;
        this.settingsButton = settingsButton;
        this.sleepButton = sleepButton;
    }
}
