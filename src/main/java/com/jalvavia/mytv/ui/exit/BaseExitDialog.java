/*
 * Abstract exit dialog that inflates the exit layout and, in initViews, gives all seven of its
 * buttons a click listener plus the same focus listener. Subclasses supply four int values through
 * the abstract getters. Key events are accepted but ignored, and the view cache is emptied when
 * the view is destroyed.
 */
package com.jalvavia.mytv.ui.exit;

import android.view.KeyEvent;

import clickactions.ExitClickAdapter;

import com.jalvavia.base.BaseDialogFragment;

import databinding.ExitDialogBinding;

import exitactions.ExitClickListenerA;
import exitactions.ExitClickListenerB;
import exitactions.ExitClickListenerC;

import focusactions.FocusChangeListener;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base implementation of exit dialog.
 */
public abstract class BaseExitDialog extends BaseDialogFragment<ExitDialogBinding> {
    /**
     * One listener instance, built with a reference back to this dialog, serves every button's
     * focus changes.
     */
    public final FocusChangeListener focusListener = new FocusChangeListener(1, this);

    public static final int DEFAULT_RESULT = 0;

    public LinkedHashMap viewCache = new LinkedHashMap<>();

    /**
     * Nothing in this class reads these four values.
     */
    public abstract int getTitleRes();

    public abstract int getMessageRes();

    public abstract int getPositiveRes();

    public abstract int getNegativeRes();

    public BaseExitDialog() {
        super(com.mytv.pro.general.R.layout.dialog_exit);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public final void clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public final void initViews() {
        // Each step re-checks the binding, so calling initViews before inflation throws at the
        // first check.
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).exitButton.setOnClickListener(new ExitClickListenerA(this, 0));
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).restartButton.setOnClickListener(new ExitClickListenerB(this, 0));
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).settingsButton.setOnClickListener(new ExitClickListenerC(this, 0));
        // Cancel alone goes through ExitClickAdapter, here with code 3; SimpleExitDialog uses the
        // same class with code 4.
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).cancelButton.setOnClickListener(new ExitClickAdapter(3, this));
        // Sleep, reboot and power-off reuse the listener classes of exit, restart and settings
        // with 1 in place of 0, so each button has its own class-and-int pair.
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).sleepButton.setOnClickListener(new ExitClickListenerA(this, 1));
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).rebootButton.setOnClickListener(new ExitClickListenerB(this, 1));
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).powerOffButton.setOnClickListener(new ExitClickListenerC(this, 1));
        // All seven buttons receive the shared focusListener.
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).restartButton.setOnFocusChangeListener(this.focusListener);
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).settingsButton.setOnFocusChangeListener(this.focusListener);
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).cancelButton.setOnFocusChangeListener(this.focusListener);
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).powerOffButton.setOnFocusChangeListener(this.focusListener);
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).rebootButton.setOnFocusChangeListener(this.focusListener);
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).sleepButton.setOnFocusChangeListener(this.focusListener);
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).exitButton.setOnFocusChangeListener(this.focusListener);
    }

    /**
     * Rejects only a null event; no key is acted on.
     */
    @Override
    public final void onKeyEvent(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }
}
