/*
 * Connects a movie search dialog fragment to Hilt injection, with the content layout chosen by the
 * subclass. Each attach callback first ensures the context wrapper exists and then, once per
 * instance, casts the result of a() to SearchInjector and calls injectSearch. a() builds
 * componentManager lazily under componentLock. getContext and onGetLayoutInflater expose contexts
 * wrapped around this fragment, and the default view-model factory passes through a_2.a.
 */
package com.jalvavia.mytv.ui.movie.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.internal.Preconditions;

import nd.a_2;

import qd.b_2;

import searchinjection.SearchInjector;

public abstract class Hilt_MovieSearchFragment<T extends ViewDataBinding> extends BaseDialogFragment<T> implements b_2 {
  public ViewComponentManager$FragmentContextWrapper contextWrapper;

  public boolean hasCustomContext;

  public volatile f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MovieSearchFragment(int contentLayoutId) {
    // The layout id goes straight to BaseDialogFragment; this class adds no check on it.
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Shared flag with the Activity overload, so whichever attach callback runs first performs the
    // injection and the other skips it.
    if (!injected) {
      injected = true;
      SearchInjector component = (SearchInjector) a();
      MovieSearchFragment fragment = (MovieSearchFragment) this;
      component.injectSearch();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation goes through a clone of the inflater whose context is wrapped around this
    // fragment, so views built from it see the wrapped context rather than the plain one.
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object a() {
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
    return a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    // The wrapper and hasCustomContext are set together, once; later calls keep both, even if the
    // base context changes.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
      hasCustomContext = ld.a_2.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hasCustomContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
    // A fragment re-attached to a different activity fails here with IllegalStateException instead
    // of keeping a wrapper tied to the old one.
    Preconditions.checkState(wrapper == null || f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      SearchInjector component = (SearchInjector) a();
      MovieSearchFragment fragment = (MovieSearchFragment) this;
      component.injectSearch();
    }
  }
}
