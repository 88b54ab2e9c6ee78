/*
 * Connects the series info fragment, built on BaseSeriesInfoFragment, to Hilt injection. Attaching
 * creates the context wrapper and then, once per instance, casts a() to SeriesInfoInjector and
 * runs injectSeriesInfo. a() builds componentManager lazily under componentLock. getContext and
 * the layout inflater hand out contexts wrapped around this fragment, and the default view-model
 * factory is passed through a_2.a.
 */
package com.jalvavia.mytv.ui.series;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.mytv.ui.series.info.BaseSeriesInfoFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.internal.Preconditions;

import seriesinjection.SeriesInfoInjector;

public abstract class Hilt_SeriesInfoFragment extends BaseSeriesInfoFragment implements qd.b_2 {
  public ViewComponentManager$FragmentContextWrapper contextWrapper;

  public boolean hasCustomContext;

  public volatile f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The flag is shared by both onAttach overloads, so whichever runs first injects and the other
    // skips.
    if (!injected) {
      injected = true;
      SeriesInfoInjector component = (SeriesInfoInjector) a();
      SeriesInfoFragment fragment = (SeriesInfoFragment) this;
      component.injectSeriesInfo();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object a() {
    // Double-checked creation: volatile makes a manager built on one thread fully visible to
    // others, and the locked re-check stops duplicates.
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

  /**
   * Built on first demand, whether from attach or from getContext, and kept for the life of the
   * instance.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
      hasCustomContext = ld.a_2.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Mirrors a plain fragment before attach by returning null; after attach, every caller
    // receives the same wrapper instance.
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
    // Attaching to a different activity while an older wrapper exists throws IllegalStateException
    // with this message.
    Preconditions.checkState(wrapper == null || f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      SeriesInfoInjector component = (SeriesInfoInjector) a();
      SeriesInfoFragment fragment = (SeriesInfoFragment) this;
      component.injectSeriesInfo();
    }
  }
}
