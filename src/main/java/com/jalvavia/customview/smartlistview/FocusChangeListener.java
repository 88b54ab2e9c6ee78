/*
 * Routes one view focus callback to one of three targets chosen by kind. Kind 0 drives a
 * SmartListView's focus flag, its saved selection and its callback. Kind 1 restyles and scales a
 * profile row, and any other value records focus on a BaseSeriesFragment. The target is stored as
 * Object and cast on each call, so whoever creates the listener must pair kind with the matching
 * target, or the cast throws ClassCastException.
 */
package com.jalvavia.customview.smartlistview;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.mytv.pro.general.R;
import com.jalvavia.mytv.ui.series.BaseSeriesFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import profiles.ProfileAdapter;

// On focus change listener; kind selects which target it serves.
public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * Fixed at construction; 0 and 1 pick their own cases, and every other value falls to the
     * series fragment case.
     */
    public final int kind;
    public final Object target;

    public FocusChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                {
                    SmartListView listView = (SmartListView) this.target;
                    listView.focused = hasFocus;
                    // The flag is set before the launch and read again inside the coroutine, so if
                    // focus is lost before the body runs, the saved row is not reselected.
                    BuildersKt.launch(listView.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> {
                        // A list that gains focus selects its row chosen last again.
                        if (listView.focused) {
                            listView.setSelection(listView.selection);
                        }
                        return Unit.INSTANCE;
                    });
                    // The optional callback runs synchronously here, so it can run before the
                    // launched reselection has happened.
                    kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onFocusChanged = listView.onFocusChanged;
                    if (onFocusChanged != null) {
                        onFocusChanged.invoke(hasFocus);
                    }
                    return;
                }
            case 1:
                {
                    ProfileAdapter.ViewHolder holder = (ProfileAdapter.ViewHolder) this.target;
                    ViewPropertyAnimator animator;
                    float scale;
                    // Gaining focus sets the active background and grows the row to 110%; losing
                    // it restores the plain background and 100%, each animated over 200 ms with a
                    // hardware layer.
                    if (hasFocus) {
                        holder.binding.profileContainer.setBackgroundResource(R.drawable.profile_active_background);
                        animator = holder.binding.getRoot().animate();
                        scale = 1.1F;
                    } else {
                        holder.binding.profileContainer.setBackgroundResource(R.drawable.profile_background);
                        animator = holder.binding.getRoot().animate();
                        scale = 1.0F;
                    }
                    animator.scaleX(scale);
                    animator.scaleY(scale);
                    animator.setDuration(200L);
                    animator.withLayer();
                    animator.start();
                    holder.binding.getRoot().setSelected(hasFocus);
                    return;
                }
            default:
                {
                    BaseSeriesFragment fragment = (BaseSeriesFragment) this.target;
                    fragment.focused = hasFocus;
                    return;
                }
        }
    }
}
