package com.jalvavia.mytv.ui.series;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The series screen's grid measuring (on its base), as the coroutine block FragmentDataObserver launches. */
public final class BaseSeriesFragment$measureGridView$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final BaseSeriesFragment fragment;

    public BaseSeriesFragment$measureGridView$1(BaseSeriesFragment fragment, Continuation<? super Unit> continuation) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        BaseSeriesFragmentMeasureGridView1Kt.measureGridView(fragment);
        return Unit.INSTANCE;
    }
}
