// Stand-in for SpinKit's SpinKitView (com.github.ybq:Android-SpinKit, served only by JitPack, which
// is not reachable here): a plain View in its place.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SpinKitView extends View {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
