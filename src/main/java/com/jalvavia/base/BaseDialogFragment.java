package com.jalvavia.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import callbacks.DialogKeyListener;

import java.util.LinkedHashMap;

/**
 * Base class for all dialog fragments.
 */
public class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment {
    public T binding;
    public boolean opened;
    public LinkedHashMap cache;
    public final int layoutId;
    public final LifecycleCoroutineScope lifecycleScope;
    public final DialogKeyListener keyListener;

    /**
     * The layout id given here is inflated in D; one key listener is created per fragment and
     * reused for every dialog it shows.
     */
    public BaseDialogFragment(int layoutId) {
        super();
        cache = new LinkedHashMap<>();
        this.layoutId = layoutId;
        lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        keyListener = new DialogKeyListener(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Normal style with the dialog theme
        setStyle(STYLE_NORMAL, com.mytv.pro.general.R.style.DialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(layoutId, group, false);
        Dialog dialog = getDialog();
        // Key handling is attached only when a dialog already exists at inflation time.
        if (dialog != null) {
            dialog.setOnKeyListener(keyListener);
        }
        // Bind the inflated layout; a view that is no binding layout aborts with IllegalArgumentException
        ViewDataBinding viewBinding = DataBindingUtil.bind(view);
        binding = (T) viewBinding;
        this.viewBinding = binding;
        return viewBinding != null ? viewBinding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Binding and cache are dropped together so neither outlives the view; overrides must call
        // super to keep this.
        binding = null;
        viewBinding = null;
        clearCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Set the animation
        Window window = requireDialog().getWindow();
        if (window != null) {
            window.setWindowAnimations(com.mytv.pro.general.R.style.DialogAnimation);
        }
        // Subclass setup runs after the window animation is set.
        onSetupView();
        initViews();
        onViewCreatedExtra();
    }

    /**
     * Clears the cache.
     */
    public void clearCache() {
        cache.clear();
    }

    /**
     * Handles key events.
     */
    public void handleKeyEvent(int keyCode, KeyEvent event) {}

    /**
     * Called when the view is created.
     */
    public void onSetupView() {}

    // The names below are the ones the dialogs use; each runs at its moment.

    /** The binding, under the name the dialogs read. */
    public T viewBinding;

    /** The dialog's coroutine scope, under the names the dialogs use. */
    public final LifecycleCoroutineScope uiScope = LifecycleOwnerKt.getLifecycleScope(this);
    public final LifecycleCoroutineScope fragmentScope = LifecycleOwnerKt.getLifecycleScope(this);

    /** The app's view-model factory (for dialogs with no Hilt base). */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nd.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /** Runs once the view is created (after onSetupView). */
    public void initViews() {}

    /** Runs once the view is created (after initViews). */
    public void onViewCreatedExtra() {}

    /** A key reached the dialog (after handleKeyEvent). */
    public void onKeyEvent(int keyCode, KeyEvent event) {}

    /** Clears the dialog's own view cache (the dialogs call it when their view is destroyed). */
    public void clearFindViewByIdCache() {}
}
