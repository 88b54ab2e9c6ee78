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

import te.f_2;

/**
 * Shows the exit dialog.
 */
public final class ExitDialog extends BaseDialogFragment<ExitDialogBinding> {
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
        f_2.c(viewBinding);
        ((ExitDialogBinding) viewBinding).exitButton.setOnClickListener(new ExitClickListenerD(this, 0));
        f_2.c(viewBinding);
        ((ExitDialogBinding) viewBinding).restartButton.setOnClickListener(new ExitClickListenerE(this, 0));
        f_2.c(viewBinding);
        ((ExitDialogBinding) viewBinding).settingsButton.setOnClickListener(new ExitClickListenerF(this, 0));
        f_2.c(viewBinding);
        ((ExitDialogBinding) viewBinding).cancelButton.setOnClickListener(new ExitClickListenerG(0, this));
        f_2.c(viewBinding);
        ((ExitDialogBinding) viewBinding).rebootButton.setOnClickListener(new ExitClickListenerD(this, 1));
        f_2.c(viewBinding);
        ((ExitDialogBinding) viewBinding).sleepButton.setOnClickListener(new ExitClickListenerE(this, 1));
        f_2.c(viewBinding);
        ((ExitDialogBinding) viewBinding).powerOffButton.setOnClickListener(new ExitClickListenerF(this, 1));
        f_2.c(viewBinding);
        ((ExitDialogBinding) viewBinding).restartButton.setOnFocusChangeListener(this.focusListener);
        f_2.c(viewBinding);
        ((ExitDialogBinding) viewBinding).settingsButton.setOnFocusChangeListener(this.focusListener);
        f_2.c(viewBinding);
        ((ExitDialogBinding) viewBinding).cancelButton.setOnFocusChangeListener(this.focusListener);
        f_2.c(viewBinding);
        ((ExitDialogBinding) viewBinding).powerOffButton.setOnFocusChangeListener(this.focusListener);
        f_2.c(viewBinding);
        ((ExitDialogBinding) viewBinding).exitButton.setOnFocusChangeListener(this.focusListener);
    }

    @Override
    public final void clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public final void onKeyEvent(int keyCode, KeyEvent event) {
        f_2.f("event", event);
    }
}
