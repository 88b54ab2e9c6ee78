package com.jalvavia.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import callbacks.BackPressedCallback;

import com.google.firebase.analytics.FirebaseAnalytics;

import e6.a_2;

import events.KeyDownEvent;

import java.util.LinkedHashMap;

import k6.m1_2;
import k6.t1_2;

import kotlin.Pair;

import qg.k_2;

import te.Intrinsics;

/**
 * {@link Fragment} that handles common functionality among fragments.
 */
public class BaseFragment<T extends ViewDataBinding> extends Fragment {

    /**
     * The data binding instance.
     */
    public T binding;

    /**
     * Used for caching data.
     */
    public LinkedHashMap cache;

    public final int layoutId;

    public final LifecycleCoroutineScopeImpl lifecycleScope;

    /**
     * The layout id is inflated through data binding in D.
     */
    public BaseFragment(int layoutId) {
        super();
        cache = new LinkedHashMap<>();
        this.layoutId = layoutId;
        lifecycleScope = a_2.U(this);
    }

    @Override
    public final void B(Bundle bundle) {
        super.B(bundle);
        ComponentActivity activity = j();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.z;
            if (dispatcher != null) {
                // The callback is tied to this fragment's lifecycle, so the dispatcher drops it
                // when the fragment is destroyed.
                dispatcher.addCallback(this, new BackPressedCallback((BaseFragment<ViewDataBinding>) (BaseFragment) this));
            }
        }

        // Call the views setup block
        onSetupViews();

        // A screen_view event is logged on every creation, after onSetupViews. getCanonicalName
        // returns null for anonymous or local subclasses, so screen_name can be null.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(V());
        Pair[] pairs = new Pair[2];
        String canonicalName = getClass().getCanonicalName();
        pairs[0] = new Pair<>("screen_name", canonicalName);
        Class screenClass = getClass();
        pairs[1] = new Pair<>("screen_class", screenClass);
        Bundle params = a_2.m(pairs);
        t1_2 analyticsClient = instance.a;
        analyticsClient.b(new m1_2(analyticsClient, null, "screen_view", params, false));
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The theme is set before inflation so the inflated layout resolves against it.
        T().setTheme(com.mytv.pro.general.R.style.DialogTheme);
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, layoutId, group, false, null);
        this.binding = (T) inflated;
        Intrinsics.c(inflated);

        // Bind binding to the view lifecycle.
        inflated.setLifecycleOwner(q());

        // onBindingReady sees a binding that already has its lifecycle owner, but the fragment is
        // not yet registered with the bus.
        onBindingReady();

        qg.c.b().i(this);

        T current = this.binding;
        Intrinsics.c(current);
        return current.d;
    }

    @Override
    public void F() {
        V = true;
        // The k call here and in J is the counterpart of the i calls in D and L.
        qg.c.b().k(this);
        binding = null;
        // Perform cleanup operations
        clearCache();
    }

    @Override
    public final void J() {
        V = true;
        // Unregister
        qg.c.b().k(this);
    }

    @Override
    public final void L() {
        V = true;
        qg.c eventBus = qg.c.b();
        boolean containsKey;
        synchronized (eventBus) {
            containsKey = eventBus.b_4.containsKey(this);
        }
        // i is called only when this fragment is not already in b_4, so a fragment registered in D
        // is not registered twice on resume.
        if (!containsKey) {
            // Register
            qg.c.b().i(this);
        }
    }

    /**
     * Clears the cache.
     */
    public void clearCache() {
        cache.clear();
    }

    /**
     * Handles back button click
     */
    public void handleBackPressed(OnBackPressedCallback callback) {}

    /**
     * Handles important setups when the fragment is created before any other thing.
     */
    public void onSetupViews() {}

    /**
     * Handles the {@link KeyDownEvent} event.
     *
     * @param event The key event.
     */
    @k_2
    public final void baseOnKeyDown(KeyDownEvent event) {
        // This method is final; subclasses react to keys by overriding handleKeyEvent.
        handleKeyEvent(event);
    }

    /**
     * Work to do when the view is ready.
     */
    public void onBindingReady() {}

    /**
     * Handles a key event.
     *
     * @param event the button event
     */
    public void handleKeyEvent(KeyDownEvent event) {}
}
