/*
 * Connects a series fragment built on BaseFragment to Hilt injection. On attach, the context
 * wrapper is created first; then, guarded by injected, a() is cast to SeriesInjector and
 * injectSeries is called once per instance. a() creates componentManager lazily under
 * componentLock. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory substitute
 * wrapped or adjusted objects for the base ones.
 */
package com.jalvavia.mytv.ui.series;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.internal.Preconditions;

import seriesinjection.SeriesInjector;

public abstract class Hilt_SeriesFragment<T extends ViewDataBinding> extends BaseFragment<T> implements qd.b_2 {
  public ViewComponentManager$FragmentContextWrapper contextWrapper;

  public boolean hasCustomContext;

  public volatile f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_SeriesFragment(int contentLayoutId) {
    // The subclass chooses the content layout; the id is forwarded unchanged.
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Setting the flag first keeps injection to a single run across both onAttach overloads and
    // repeated attaches.
    if (!injected) {
      injected = true;
      SeriesInjector component = (SeriesInjector) a();
      SeriesFragment fragment = (SeriesFragment) this;
      component.injectSeries();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object a() {
    // The volatile read avoids locking once the manager exists; the check repeated under
    // componentLock prevents two managers from being built concurrently.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new f_2(this);
        }
      }
    }
    return componentManager.a();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return nd.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
      // Evaluated only when the wrapper is first created, so it reflects the base context at that
      // moment.
      hasCustomContext = ld.a_2.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only while the fragment has no base context and no custom context was flagged;
    // otherwise it returns the wrapper, creating it if needed.
    if (super.getContext() == null && !hasCustomContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
    // First attach passes because no wrapper exists; a later attach passes only if f_2.c of the
    // wrapper is the same activity, otherwise IllegalStateException.
    Preconditions.checkState(wrapper == null || f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      SeriesInjector component = (SeriesInjector) a();
      SeriesFragment fragment = (SeriesFragment) this;
      component.injectSeries();
    }
  }
}
