/*
 * Base for data-bound screens that inflate the layout given to the constructor. onCreate reads
 * AppConfig from shared preferences; if that fails, it stores and uses defaults. It also registers
 * a back-press callback and logs a screen_view analytics event. Each view gets a binding plus the
 * logger and event-bus lifecycle observers; onDestroyView removes them, drops the binding and
 * empties the cache. The usual lifecycle callbacks are final, so subclasses hook in through
 * onViewInitialized and onDestroyView.
 */
package com.jalvavia.mytv.based;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import callbacks.EventObserver;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.config.AppConfig;
import com.jalvavia.mytv.util.lifecycle.FragmentEventBusLifecycle;
import com.jalvavia.mytv.util.lifecycle.log.FragmentLifecycleLogger;

import org.greenrobot.eventbus.Subscribe;

import events.KeyDownEvent;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

import logging.Logger;

/**
 * T is the binding class generated for the layout resource passed as layoutId.
 */
public abstract class BaseSagaFragment<T extends ViewDataBinding> extends Fragment {
    public AppConfig config;
    public T binding;
    /**
     * Per-view scratch map, emptied by clearCache whenever the view is destroyed.
     */
    public LinkedHashMap cache = new LinkedHashMap();
    public final int layoutId;
    public final FragmentLifecycleLogger lifecycleLogger;
    public final FragmentEventBusLifecycle eventBusLifecycle;

    public BaseSagaFragment(int layoutId) {
        this.layoutId = layoutId;
        lifecycleLogger = new FragmentLifecycleLogger();
        eventBusLifecycle = new FragmentEventBusLifecycle(Dispatchers.getMain());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = requireContext();
        AppConfig loaded;
        try {
            // Any exception while reading or decoding the stored JSON falls to the catch block
            // below.
            String stored = SharedPrefExtensionKt.sharedPreferences(context).getString("appConfig", "");
            Json json = SharedPrefExtensionKt.json;
            loaded = (AppConfig) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(AppConfig.class)), stored);
        } catch (Exception e) {
            Logger.error(e);
            // The defaults (EXO_PLAYER player, MODERN menu) are written back so the next screen
            // decodes a valid value; the in-memory config is used at once even though apply()
            // saves asynchronously.
            loaded = new AppConfig(0);
            SharedPreferences preferences = SharedPrefExtensionKt.sharedPreferences(context);
            Json json = SharedPrefExtensionKt.json;
            String encoded = json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(AppConfig.class)), loaded);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("appConfig", encoded);
            editor.apply();
        }
        config = loaded;
        // Registered with this fragment as lifecycle owner, so the dispatcher enables it only
        // while the fragment is started and drops it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this,
                new EventObserver((BaseSagaFragment<ViewDataBinding>) (BaseSagaFragment) this));
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(requireContext());
        Pair[] pairs = new Pair[2];
        // getCanonicalName() returns null for anonymous and local classes, so screen_name can be
        // null for such subclasses.
        pairs[0] = new Pair<>("screen_name", getClass().getCanonicalName());
        pairs[1] = new Pair<>("screen_class", getClass().getSimpleName());
        Bundle params = BundleKt.bundleOf(pairs);
        analytics.logEvent("screen_view", params);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation, so DialogTheme is reapplied to the host activity each time
        // a view is built.
        requireActivity().setTheme(com.mytv.pro.general.R.style.DialogTheme);
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false, null);
        if (binding != null) {
            // Using the view's lifecycle owner makes bound LiveData stop updating when the view is
            // destroyed, even while the fragment stays on the back stack.
            binding.setLifecycleOwner(getViewLifecycleOwner());
        }
        // Added with each view and removed with it (onDestroyView), so a screen shown again from the
        // back stack is back on the event bus.
        getLifecycle().addObserver(lifecycleLogger);
        getLifecycle().addObserver(eventBusLifecycle);
        // A null return leaves the fragment without a view.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subclasses overriding this must call super so the binding, both observers and the cache
        // are released with the view.
        binding = null;
        getLifecycle().removeObserver(lifecycleLogger);
        getLifecycle().removeObserver(eventBusLifecycle);
        clearCache();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Subclass setup belongs in onViewInitialized, since this method is final; binding is
        // already set when it runs.
        onViewInitialized();
    }

    public void clearCache() {
        cache.clear();
    }

    public void onViewInitialized() {
    }

    /** The app's view-model factory (the screen has no Hilt base). */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nd.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Subscribe
    public final void baseOnKeyDown(KeyDownEvent event) {
        // Skips building the message string when treeCount() is zero.
        if (Logger.treeCount() > 0) {
            Logger.debug(getClass().getSimpleName() + ": " + event);
        }
    }
}
