package com.jalvavia.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import callbacks.BackPressedCallback;

import com.google.firebase.analytics.FirebaseAnalytics;

import events.KeyDownEvent;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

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

    public final LifecycleCoroutineScope lifecycleScope;

    /**
     * The layout id is inflated through data binding in onCreateView.
     */
    public BaseFragment(int layoutId) {
        super();
        cache = new LinkedHashMap<>();
        this.layoutId = layoutId;
        lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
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
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(requireContext());
        Pair[] pairs = new Pair[2];
        String canonicalName = getClass().getCanonicalName();
        pairs[0] = new Pair<>("screen_name", canonicalName);
        String screenClass = getClass().getSimpleName();
        pairs[1] = new Pair<>("screen_class", screenClass);
        Bundle params = BundleKt.bundleOf(pairs);
        instance.logEvent("screen_view", params);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The theme is set before inflation so the inflated layout resolves against it.
        requireActivity().setTheme(com.mytv.pro.general.R.style.DialogTheme);
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, layoutId, group, false, null);
        this.binding = (T) inflated;
        Intrinsics.checkNotNull(inflated);

        // Bind binding to the view lifecycle.
        inflated.setLifecycleOwner(getViewLifecycleOwner());

        // onBindingReady sees a binding that already has its lifecycle owner, but the fragment is
        // not yet registered with the bus.
        onBindingReady();
        onCreateViewExtra();
        // A screen's retry view, if it has one, runs its retry action.
        View retry = inflated.getRoot().findViewById(com.mytv.pro.general.R.id.retry_button);
        if (retry != null) {
            retry.setOnClickListener(v -> onRetryClick());
        }

        EventBus.getDefault().register(this);

        T current = this.binding;
        Intrinsics.checkNotNull(current);
        return current.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unregister calls here and in onPause are the counterparts of the register calls in
        // onCreateView and onResume.
        EventBus.getDefault().unregister(this);
        binding = null;
        // Perform cleanup operations
        clearCache();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregister
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventBus eventBus = EventBus.getDefault();
        boolean containsKey;
        containsKey = eventBus.isRegistered(this);
        // register is called only when this fragment is not already registered, so a fragment registered in onCreateView
        // is not registered twice on resume.
        if (!containsKey) {
            // Register
            EventBus.getDefault().register(this);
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
    @Subscribe
    public final void baseOnKeyDown(KeyDownEvent event) {
        // This method is final; subclasses react to keys by overriding handleKeyEvent.
        handleKeyEvent(event);
        onKeyDown(event.keyCode, event.event);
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

    // The hooks below are the names the Kotlin screens override; each runs at its moment.

    /** Whether the user asked to leave the app from this screen. */
    public boolean exitRequested;

    /** The fragment's coroutine scope, under the names the screens use. */
    public final LifecycleCoroutineScope fragmentScope = LifecycleOwnerKt.getLifecycleScope(this);
    public final LifecycleCoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(this);

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        onViewCreatedExtra();
    }

    /** Runs once the binding exists, inside onCreateView. */
    public void onCreateViewExtra() {}

    /** Runs once the view is created. */
    public void onViewCreatedExtra() {}

    /** Back was pressed (after handleBackPressed). */
    public void onBackPressed(OnBackPressedCallback callback) {}

    /** Back was pressed (after onBackPressed). */
    public void handleBackPress(OnBackPressedCallback callback) {}

    /** A key was pressed while this screen is shown. */
    public void onKeyDown(int keyCode, android.view.KeyEvent event) {}

    /** The app's view-model factory (the fragment has no Hilt base). */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nd.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /** The screen's retry action. */
    public void onRetryClick() {}
}
