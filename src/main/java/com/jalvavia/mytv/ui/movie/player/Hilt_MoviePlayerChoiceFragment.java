/*
 * Connects a movie player choice dialog fragment to Hilt injection. Both attach callbacks first
 * build the context wrapper through ensureContextWrapper. Then, guarded by the injected flag, they
 * fetch the component with a() and call injectPlayerChoice at most once per instance. a() creates
 * componentManager lazily under componentLock. getContext and onGetLayoutInflater hand out wrapped
 * contexts, and the view-model factory is routed through a_2.a.
 */
package com.jalvavia.mytv.ui.movie.player;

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

import playerinjection.PlayerChoiceInjector;

import qd.b_2;

public abstract class Hilt_MoviePlayerChoiceFragment<T extends ViewDataBinding> extends BaseDialogFragment<T> implements b_2 {
  public ViewComponentManager$FragmentContextWrapper contextWrapper;

  public boolean hasCustomContext;

  public volatile f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MoviePlayerChoiceFragment() {
    // The content layout is fixed here, so subclasses cannot choose a different one.
    super(com.mytv.pro.general.R.layout.fragment_movie_player_choice);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The flag is set before injecting, so injection is not repeated when both attach overloads
    // run or the fragment attaches again; a failing injection is not retried either.
    if (!injected) {
      injected = true;
      PlayerChoiceInjector component = (PlayerChoiceInjector) a();
      MoviePlayerChoiceFragment fragment = (MoviePlayerChoiceFragment) this;
      component.injectPlayerChoice();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object a() {
    // Double-checked locking: the volatile field lets the unlocked check see a fully built
    // manager, and the second check under the lock stops two threads from each creating one.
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
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
      hasCustomContext = ld.a_2.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach, and with no custom context flagged, callers get null as from a plain
    // fragment; otherwise the wrapper is created on demand and returned.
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
    // Passes on first attach, when no wrapper exists, or when f_2.c of the existing wrapper is
    // this same activity instance; attaching to another activity throws IllegalStateException.
    Preconditions.checkState(wrapper == null || f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      PlayerChoiceInjector component = (PlayerChoiceInjector) a();
      MoviePlayerChoiceFragment fragment = (MoviePlayerChoiceFragment) this;
      component.injectPlayerChoice();
    }
  }
}
