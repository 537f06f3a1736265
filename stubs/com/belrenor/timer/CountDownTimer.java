// Stand-in for the belrenor SDK's countdown timer, not carried in this app: ticks once a second on
// the main thread over android.os.CountDownTimer.
package com.belrenor.timer;

import com.belrenor.handler.MainHandlerHolder;

public abstract class CountDownTimer {
    public final long durationMs;
    private android.os.CountDownTimer timer;

    public CountDownTimer(long durationMs) {
        this.durationMs = durationMs;
    }

    public abstract void onTick(long remainingMs);

    public abstract void onCountdownFinished();

    public final void start() {
        MainHandlerHolder.getInstance().post(() -> {
            timer = new android.os.CountDownTimer(durationMs, 1000L) {
                @Override
                public void onTick(long remainingMs) {
                    CountDownTimer.this.onTick(remainingMs);
                }

                @Override
                public void onFinish() {
                    onCountdownFinished();
                }
            }.start();
        });
    }

    public final void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
