/*
 * Plain confirmation dialog on the simple exit layout that leaves the message text as inflated.
 * Confirm and cancel get click listeners, and the view cache is cleared when the view is
 * destroyed.
 */
package com.jalvavia.mytv.ui.exit;

import clickactions.ExitClickAdapter;

import com.jalvavia.base.BaseDialogFragment;

import databinding.SimpleExitBinding;

import exitactions.ExitClickListenerI;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Simple exit dialog.
 */
public final class SimpleExitDialog extends BaseDialogFragment<SimpleExitBinding> {

    public static final int DEFAULT_RESULT = 0;

    public LinkedHashMap viewCache = new LinkedHashMap<>();

    public SimpleExitDialog() {
        super(com.mytv.pro.general.R.layout.fragment_simple_exit_dialog);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public final void initViews() {
        // The confirm listener gets only the int 0 and no reference to this dialog, while cancel
        // gets ExitClickAdapter with code 4 and the dialog.
        Intrinsics.checkNotNull(viewBinding);
        ((SimpleExitBinding) viewBinding).confirmButton.setOnClickListener(new ExitClickListenerI(0));
        Intrinsics.checkNotNull(viewBinding);
        ((SimpleExitBinding) viewBinding).cancelButton.setOnClickListener(new ExitClickAdapter(4, this));
    }

    @Override
    public final void clearFindViewByIdCache() {
        this.viewCache.clear();
    }
}
