package com.jalvavia.customview.smartlistview;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The work FocusChangeListener kind 0 launches on each focus change of a SmartListView, under
 * the name the Kotlin compiler gave that suspend lambda: a list that gains focus selects its row
 * chosen last again.
 */
public final class SmartListView$initOnFocusChangeListener$1$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final SmartListView list;

    public SmartListView$initOnFocusChangeListener$1$1(SmartListView list, Continuation<?> completion) {
        this.list = list;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        if (list.focused) {
            list.setSelection(list.selection);
        }
        return Unit.INSTANCE;
    }
}
