/*
 * One Observer class serves three LiveData callbacks, chosen by kind. Kind 0 passes the emitted
 * list to SeriesFragment's SeriesVM through appendSeries, and kind 1 fills SeriesFragment's series
 * grid. Any other value does the same grid work for a BaseSeriesFragment's seriesAdapter. The
 * fragment given must match the kind, because each branch casts it. Both grid branches follow one
 * rule: they build and attach a new ItemGridAdapter when an adapter is missing and the list has
 * items, refresh the existing adapter for any other non-empty list, and ignore an empty list.
 */
package com.jalvavia.mytv.ui.series;

import adapter.ItemGridAdapter;

import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.Observer;

import com.mytv.pro.general.R;
import com.jalvavia.base.BaseFragment;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;

import databinding.SeriesGridBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FragmentDataObserver implements Observer {
    /**
     * Picks the branch in onChanged: 0, 1, or any other value for the default branch.
     */
    public final int kind;

    /**
     * Cast to SeriesFragment for kinds 0 and 1 and to BaseSeriesFragment otherwise; a mismatched
     * type throws ClassCastException on the first change.
     */
    public final BaseFragment fragment;

    public FragmentDataObserver(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                SeriesFragment seriesFragment = (SeriesFragment) this.fragment;
                List list = (List) obj;
                // Kotlin null checks: a null fragment or null list throws NullPointerException
                // before any work is done.
                Intrinsics.checkNotNullParameter(seriesFragment, "this$0");
                SeriesVM seriesVM = seriesFragment.getSeriesVM();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The list is handed over as is, an empty one included.
                seriesVM.appendSeries(list);
                return;
            case 1:
                SeriesFragment seriesFragment2 = (SeriesFragment) this.fragment;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(seriesFragment2, "this$0");
                // A new adapter is made when none exists yet (on the fragment or on the grid) and the list has items
                boolean createAdapter = false;
                // Example: a first emission of 3 items with no adapter sets createAdapter; a later
                // 3-item emission with both adapters present leaves it false and only refreshes;
                // an empty first emission creates nothing.
                if (seriesFragment2.seriesGridAdapter == null) {
                    Intrinsics.checkNotNullExpressionValue(list2, "it");
                    createAdapter = !list2.isEmpty();
                }
                if (!createAdapter) {
                    ViewDataBinding binding = seriesFragment2.binding;
                    Intrinsics.checkNotNull(binding);
                    if (((SeriesGridBinding) binding).seriesGrid.getAdapter() == null) {
                        Intrinsics.checkNotNullExpressionValue(list2, "it");
                        createAdapter = !list2.isEmpty();
                    }
                }
                if (!createAdapter) {
                    Intrinsics.checkNotNullExpressionValue(list2, "it");
                    if (!list2.isEmpty()) {
                        // Only notifies; the newly emitted list object is not passed to the
                        // adapter on this path.
                        seriesFragment2.getSeriesGridAdapter().notifyDataSetChanged();
                    }
                    return;
                }
                // The adapter is stored on the fragment before it is attached, so the
                // getSeriesGridAdapter calls below return this new instance.
                seriesFragment2.seriesGridAdapter = new ItemGridAdapter(seriesFragment2.requireContext(), R.layout.item_series, list2, 1);
                ViewDataBinding binding2 = seriesFragment2.binding;
                Intrinsics.checkNotNull(binding2);
                ((SeriesGridBinding) binding2).seriesGrid.setAdapter(seriesFragment2.getSeriesGridAdapter());
                seriesFragment2.getSeriesGridAdapter().notifyDataSetChanged();
                LifecycleCoroutineScope scope = seriesFragment2.coroutineScope;
                // Dispatched on the main dispatcher in the fragment's coroutineScope, so
                // measureGridView runs after this callback returns, with the new adapter already
                // set on the grid.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
                    BaseSeriesFragmentKt.measureGridView(seriesFragment2);
                    return Unit.INSTANCE;
                });
                return;
            default:
                BaseSeriesFragment baseSeriesFragment = (BaseSeriesFragment) this.fragment;
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(baseSeriesFragment, "this$0");
                boolean createSeriesAdapter = false;
                // Same decision as kind 1, using seriesAdapter; for example, a set seriesAdapter
                // but a grid without an adapter, plus a 2-item list, rebuilds and reattaches the
                // adapter.
                if (baseSeriesFragment.seriesAdapter == null) {
                    Intrinsics.checkNotNullExpressionValue(list3, "it");
                    createSeriesAdapter = !list3.isEmpty();
                }
                if (!createSeriesAdapter) {
                    ViewDataBinding binding3 = baseSeriesFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    if (((SeriesGridBinding) binding3).seriesGrid.getAdapter() == null) {
                        Intrinsics.checkNotNullExpressionValue(list3, "it");
                        createSeriesAdapter = !list3.isEmpty();
                    }
                }
                if (!createSeriesAdapter) {
                    Intrinsics.checkNotNullExpressionValue(list3, "it");
                    if (!list3.isEmpty()) {
                        // seriesAdapter behaves like a Kotlin lateinit field: reading it while
                        // null throws UninitializedPropertyAccessException instead of a plain
                        // NullPointerException.
                        BaseAdapter baseAdapter = baseSeriesFragment.seriesAdapter;
                        if (baseAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("seriesAdapter");
                            throw null;
                        }
                        baseAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                // Rebuilding replaces any earlier seriesAdapter; the grid then holds only the new
                // one.
                baseSeriesFragment.seriesAdapter = new ItemGridAdapter(baseSeriesFragment.requireContext(), R.layout.item_series, list3, 1);
                ViewDataBinding binding4 = baseSeriesFragment.binding;
                Intrinsics.checkNotNull(binding4);
                GridView gridView = ((SeriesGridBinding) binding4).seriesGrid;
                ItemGridAdapter gridAdapter = baseSeriesFragment.seriesAdapter;
                if (gridAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("seriesAdapter");
                    throw null;
                }
                gridView.setAdapter(gridAdapter);
                BaseAdapter baseAdapter3 = baseSeriesFragment.seriesAdapter;
                if (baseAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("seriesAdapter");
                    throw null;
                }
                baseAdapter3.notifyDataSetChanged();
                LifecycleCoroutineScope scope3 = baseSeriesFragment.coroutineScope;
                // Queued the same way as in kind 1, so measuring happens after the grid has its
                // adapter.
                BuildersKt.launch(scope3, Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
                    BaseSeriesFragmentKt.measureGridView(baseSeriesFragment);
                    return Unit.INSTANCE;
                });
                return;
        }
    }
}
