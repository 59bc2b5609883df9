/*
 * Keeps the deadline as an elapsed-realtime endTime while running and as remaining millis while
 * paused, and pause and resume convert between the two. One Runnable on the main-thread Handler
 * reposts itself until the deadline passes, then calls onFinish once. start only resets remaining,
 * so a running timer keeps its old deadline unless restart cancels it first.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread that ticks every interval and finishes after its time; unlike
 * Android's CountDownTimer it can be paused, resumed and restarted.
 */
public abstract class CountDownTimerBase {
    public final long millisInFuture;
    public final long countDownInterval;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long remaining;
    public long endTime;
    public boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                onFinish();
            } else {
                onTick(left);
                // Waiting min(left, interval) makes the last wait land on the deadline: with 2500
                // ms left and a 1000 ms interval, ticks come at 2500, 1500 and 500 left, then a
                // 500 ms wait reaches 0 and onFinish.
                handler.postDelayed(this, Math.min(left, countDownInterval));
            }
        }
    };

    public CountDownTimerBase(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.remaining = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public synchronized void start() {
        remaining = millisInFuture;
        resume();
    }

    public synchronized void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public synchronized void pause() {
        if (running) {
            remaining = Math.max(0, endTime - SystemClock.elapsedRealtime());
            cancel();
        }
    }

    public synchronized void resume() {
        if (!running) {
            running = true;
            endTime = SystemClock.elapsedRealtime() + remaining;
            handler.post(tick);
        }
    }

    public synchronized void restart() {
        cancel();
        start();
    }
}
