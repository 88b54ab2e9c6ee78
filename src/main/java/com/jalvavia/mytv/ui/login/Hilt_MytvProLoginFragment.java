package com.jalvavia.mytv.ui.login;

import android.content.Context;

import com.jalvavia.base.BaseFragment;

import dagger.hilt.android.internal.managers.f_2;

import databinding.FragmentMytvProLoginBinding;

import logininjection.LoginInjector;

import qd.b_2;

/**
 * Hilt base for MytvProLoginFragment (where Hilt would generate it), with the layout id passed in.
 * It injects once, on the first attach, through LoginInjector.
 */
public abstract class Hilt_MytvProLoginFragment extends BaseFragment<FragmentMytvProLoginBinding> implements b_2 {
  public volatile f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MytvProLoginFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (!injected) {
      injected = true;
      ((LoginInjector) a()).injectLogin();
    }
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
}
