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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import callbacks.DialogKeyListener;

import e6.a_2;

import java.util.LinkedHashMap;

import outline.Outlines;

/**
 * Base class for all dialog fragments.
 */
public class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment {
    public T binding;
    public boolean opened;
    public LinkedHashMap cache;
    public final int layoutId;
    public final LifecycleCoroutineScopeImpl lifecycleScope;
    public final DialogKeyListener keyListener;

    /**
     * The layout id given here is inflated in D; one key listener is created per fragment and
     * reused for every dialog it shows.
     */
    public BaseDialogFragment(int layoutId) {
        super();
        cache = new LinkedHashMap<>();
        this.layoutId = layoutId;
        lifecycleScope = a_2.U(this);
        keyListener = new DialogKeyListener(this);
    }

    @Override
    public final void B(Bundle bundle) {
        super.B(bundle);
        if (FragmentManager.isLoggingEnabled(2)) {
            toString();
        }
        // Normal style with the dialog theme
        s0 = 0;
        t0 = com.mytv.pro.general.R.style.DialogTheme;
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(layoutId, group, false);
        Dialog dialog = this.z0_3;
        // Key handling is attached only when a dialog already exists at inflation time.
        if (dialog != null) {
            dialog.setOnKeyListener(keyListener);
        }
        // Bind the inflated layout, looking the binding up by its tag when none is attached yet
        ViewDataBinding viewBinding;
        if (view != null) {
            viewBinding = (ViewDataBinding) view.getTag(com.mytv.pro.general.R.id.dataBinding);
        } else {
            viewBinding = null;
        }
        // Without a binding in the tag slot, the view's plain tag must be a layout name the binder
        // knows; any other tag, or a name that maps to id 0, aborts with IllegalArgumentException.
        if (viewBinding == null) {
            Object tag = view.getTag();
            if (!(tag instanceof String)) {
                throw new IllegalArgumentException("View is not a binding layout");
            }
            String layoutTag = (String) tag;
            int layoutResId = DataBindingUtil.a.getLayoutId(layoutTag);
            if (layoutResId == 0) {
                throw new IllegalArgumentException(Outlines.concat("View is not a binding layout. Tag: ", tag));
            }
            viewBinding = DataBindingUtil.a.getDataBinder(null, view, layoutResId);
        }
        binding = (T) viewBinding;
        return viewBinding != null ? viewBinding.d : null;
    }

    @Override
    public void F() {
        super.F();
        // Binding and cache are dropped together so neither outlives the view; overrides must call
        // super to keep this.
        binding = null;
        clearCache();
    }

    @Override
    public void P(View view, Bundle bundle) {
        // Set the animation
        Window window = c0().getWindow();
        if (window != null) {
            window.setWindowAnimations(com.mytv.pro.general.R.style.DialogAnimation);
        }
        // Subclass setup runs after the window animation is set.
        onSetupView();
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
}
