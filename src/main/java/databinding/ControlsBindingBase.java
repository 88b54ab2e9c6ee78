/*
 * Keeps the player controls' root layout and buttons as public final fields that subclasses fill
 * once through the constructor. Callers then reach each control directly without looking it up
 * again.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

/** Base of the player controls' binding: the root and the seven clickable buttons. */
public abstract class ControlsBindingBase extends HandWrittenBinding {
    public final MaterialButton forwardButton;
    public final MaterialButton infoButton;
    public final ConstraintLayout rootLayout;
    public final MaterialButton nextButton;
    public final MaterialButton playPauseButton;
    public final MaterialButton previousButton;
    public final MaterialButton rewindButton;
    public final MaterialButton resetButton;

    /**
     * Seven of the parameters are MaterialButton, so the order in which a subclass passes them is
     * the only thing tying each button to its field. A swap compiles and silently wires the wrong
     * button.
     */
    protected ControlsBindingBase(DataBindingComponent bindingComponent, View root, MaterialButton forwardButton,
            MaterialButton infoButton, ConstraintLayout rootLayout, MaterialButton nextButton,
            MaterialButton playPauseButton, MaterialButton previousButton, MaterialButton rewindButton,
            MaterialButton resetButton) {
        super(bindingComponent, root);
        this.forwardButton = forwardButton;
        this.infoButton = infoButton;
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.playPauseButton = playPauseButton;
        this.previousButton = previousButton;
        this.rewindButton = rewindButton;
        this.resetButton = resetButton;
    }
}
