/*
 * Confirmation dialog on the simple exit layout whose message is set to the exit_player string.
 * Confirm and cancel each get their own listener that receives this dialog, and the view cache is
 * cleared when the view is destroyed.
 */
package com.jalvavia.mytv.ui.exit;

import com.jalvavia.base.BaseDialogFragment;

import databinding.SimpleExitBinding;

import exitactions.ExitClickListenerG;
import exitactions.ExitClickListenerH;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerExitDialog extends BaseDialogFragment<SimpleExitBinding> {
    public BaseDialogFragment<?> parentDialog;

    public static final int DEFAULT_RESULT = 0;

    public LinkedHashMap viewCache = new LinkedHashMap<>();

    public PlayerExitDialog() {
        super(com.mytv.pro.general.R.layout.fragment_simple_exit_dialog);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public final void initViews() {
        Intrinsics.checkNotNull(viewBinding);
        ((SimpleExitBinding) viewBinding).messageText.setText(getString(com.mytv.pro.general.R.string.exit_player));
        // Confirm uses ExitClickListenerG with 1, the same class ExitDialog's cancel button uses
        // with 0.
        Intrinsics.checkNotNull(viewBinding);
        ((SimpleExitBinding) viewBinding).confirmButton.setOnClickListener(new ExitClickListenerG(1, this));
        Intrinsics.checkNotNull(viewBinding);
        ((SimpleExitBinding) viewBinding).cancelButton.setOnClickListener(new ExitClickListenerH(0, this));
    }

    @Override
    public final void clearFindViewByIdCache() {
        this.viewCache.clear();
    }
}
