package com.jalvavia.mytv.ui.series;

import com.jalvavia.tvmanager.data.series.Series;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Follows whether the shown series is a favourite (collectFavorite), as the coroutine block SeriesInfoObserver launches. */
public final class SeriesInfoFragment$onViewCreatedExtra$1$2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final SeriesInfoFragment fragment;
    private final Series series;

    public SeriesInfoFragment$onViewCreatedExtra$1$2(SeriesInfoFragment fragment, Series series, Continuation<? super Unit> continuation) {
        this.fragment = fragment;
        this.series = series;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return SeriesFavoriteKt.collectFavorite(fragment, series, continuation);
    }
}
