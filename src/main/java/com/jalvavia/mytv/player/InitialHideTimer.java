package com.jalvavia.mytv.player;

import android.os.CountDownTimer;

/** The controller's first timer: it does nothing, it is only there to be cancelled. */
final class InitialHideTimer extends CountDownTimer {
    InitialHideTimer() {
        super(5000, 1000);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
