/*
 * Concrete exit dialog on the same layout as BaseExitDialog, wired instead with listener classes D
 * to G and a FocusChangeHelper. All seven buttons get click listeners and five get the focus
 * helper. Keys are ignored apart from a null check, and the view cache is cleared when the view is
 * destroyed.
 */
package com.jalvavia.mytv.ui.exit;

import android.view.KeyEvent;

import com.jalvavia.base.BaseDialogFragment;

import databinding.ExitDialogBinding;

import exitactions.ExitClickListenerD;
import exitactions.ExitClickListenerE;
import exitactions.ExitClickListenerF;
import exitactions.ExitClickListenerG;

import focusactions.FocusChangeHelper;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the exit dialog.
 */
public final class ExitDialog extends BaseDialogFragment<ExitDialogBinding> {
    /**
     * A single helper, holding a reference back to this dialog, is shared by every button given a
     * focus listener.
     */
    public final FocusChangeHelper focusListener = new FocusChangeHelper(1, this);

    public static final int DEFAULT_RESULT = 0;

    public LinkedHashMap viewCache = new LinkedHashMap<>();

    public ExitDialog() {
        super(com.mytv.pro.general.R.layout.dialog_exit);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public final void initViews() {
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).exitButton.setOnClickListener(new ExitClickListenerD(this, 0));
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).restartButton.setOnClickListener(new ExitClickListenerE(this, 0));
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).settingsButton.setOnClickListener(new ExitClickListenerF(this, 0));
        // The cancel listener takes its int first, whereas the D to F listeners take the dialog
        // first.
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).cancelButton.setOnClickListener(new ExitClickListenerG(0, this));
        // Here reboot gets D with 1 and sleep gets E with 1, the reverse of the pairing in
        // BaseExitDialog.
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).rebootButton.setOnClickListener(new ExitClickListenerD(this, 1));
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).sleepButton.setOnClickListener(new ExitClickListenerE(this, 1));
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).powerOffButton.setOnClickListener(new ExitClickListenerF(this, 1));
        // Only restart, settings, cancel, power-off and exit receive the focus helper; reboot and
        // sleep get none.
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).restartButton.setOnFocusChangeListener(this.focusListener);
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).settingsButton.setOnFocusChangeListener(this.focusListener);
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).cancelButton.setOnFocusChangeListener(this.focusListener);
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).powerOffButton.setOnFocusChangeListener(this.focusListener);
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).exitButton.setOnFocusChangeListener(this.focusListener);
    }

    @Override
    public final void clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Checks only that the event is non-null; keys are otherwise ignored.
     */
    @Override
    public final void onKeyEvent(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }
}
