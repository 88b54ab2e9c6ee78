/*
 * Handles each Series emitted to a SeriesInfoFragment. It records the series key, binds the series
 * into the layout, and then starts two tasks tied to the view lifecycle. It reads the stored
 * Profile from shared preferences, asks the StalkerSeriesVM repository for the series by profile
 * id, series id and category id, and observes the result with a FragmentItemObserver. It also
 * launches collectFavorite for the series. Each emission adds another observer and another
 * coroutine, which end only with the view lifecycle.
 */
package com.jalvavia.mytv.ui.series;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.ui.movie.FragmentItemObserver;
import com.jalvavia.mytv.ui.series.viewmodel.StalkerSeriesVM;
import com.jalvavia.stalker.repository.StalkerSeriesRepository;
import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.tvmanager.data.series.Series;

import databinding.SeriesInfoBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

public final class SeriesInfoObserver implements Observer {
    public final SeriesInfoFragment fragment;

    public SeriesInfoObserver(SeriesInfoFragment seriesInfoFragment) {
        this.fragment = seriesInfoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SeriesInfoFragment seriesInfoFragment = this.fragment;
        Series series = (Series) obj;
        Intrinsics.checkNotNullParameter(seriesInfoFragment, "this$0");
        seriesInfoFragment.seriesKey = String.valueOf(series.key);
        SeriesInfoBinding seriesInfoBinding = (SeriesInfoBinding) seriesInfoFragment.binding;
        Intrinsics.checkNotNull(seriesInfoBinding);
        // Binding is set before any request starts, so the layout shows the series at once.
        seriesInfoBinding.setSeries(series);
        StalkerSeriesVM stalkerSeriesVM = (StalkerSeriesVM) seriesInfoFragment.stalkerSeriesVMLazy.getValue();
        // The "portalUrl" preference is read as JSON and decoded into a Profile; text that is not
        // a valid Profile makes decodeFromString throw.
        String string = SharedPrefExtensionKt.getPrefs(seriesInfoFragment.requireContext()).getString("portalUrl", "");
        Json json = SharedPrefExtensionKt.json;
        Intrinsics.checkNotNull(string);
        Profile profile = (Profile) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Profile.class)), string);
        // Ids are passed as text; for example, profile id 7 and series id 42 become "7" and "42".
        String valueOf = String.valueOf(profile.id);
        String valueOf2 = String.valueOf(series.id);
        String str = series.categoryId;
        // A null categoryId throws NullPointerException here, before the fetch is started.
        Intrinsics.checkNotNullParameter(str, "categoryId");
        // Observed with the view's lifecycle owner, so the observer is removed when the view is
        // destroyed even if the fragment lives on; the series is passed along to
        // FragmentItemObserver.
        FlowLiveDataConversions.asLiveData(StalkerSeriesRepository.fetchSeries(stalkerSeriesVM.repository, valueOf, valueOf2, str)).observe(seriesInfoFragment.getViewLifecycleOwner(), new FragmentItemObserver(seriesInfoFragment, series, 1));
        // Runs in the view lifecycle scope, so collecting favorites is cancelled with the view;
        // EmptyCoroutineContext adds nothing, so the scope's own dispatcher is used.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(seriesInfoFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SeriesFavoriteKt.collectFavorite(seriesInfoFragment, series, continuation));
    }
}
