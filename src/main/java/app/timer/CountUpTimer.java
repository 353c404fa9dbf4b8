/*
 * Measures elapsed running time from a monotonic clock and subtracts the time spent paused. Pause
 * records stopTime, and resume adds the span since then to pausedDuration.
 */
package app.timer;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;

public class CountUpTimer {
    public long startTime;
    public long stopTime;
    public boolean running;
    public Handler handler;
    public int updateInterval = 1000;
    public long pausedDuration = 0;
    public ArrayList<Integer> laps;

    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // No work is done on a tick
        }
    };

    /**
     * With start false, stopTime equals startTime, so the first resume counts everything since
     * construction as paused. Built at 1000, resumed at 4000 and read at 6000, it gives
     * 6000-1000-3000 = 2000. With start true, running is set but no tick is scheduled.
     */
    public CountUpTimer(boolean start) {
        this.running = start;
        this.laps = new ArrayList<>();
        this.startTime = SystemClock.elapsedRealtime();
        this.pausedDuration = 0;
        this.stopTime = this.startTime;
        this.laps.clear();
    }

    public void pause() {
        if (running) {
            stopTime = SystemClock.elapsedRealtime();
            running = false;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    public void resume() {
        if (!running) {
            long currentTime = SystemClock.elapsedRealtime();
            pausedDuration += currentTime - stopTime;
            running = true;

            scheduleNextTick();
        }
    }

    public void scheduleNextTick() {
        if (handler == null) {
            // new Handler() binds to the calling thread's Looper, so the first call must run on a
            // thread that has one.
            handler = new Handler();
        }

        handler.removeCallbacksAndMessages(null);

        long elapsedTime = getElapsedTime();
        // Aligns ticks to whole intervals of elapsed time: at 2350 ms the delay is 650.
        int delayToNextTick = updateInterval - (int)(elapsedTime % updateInterval);
        handler.postDelayed(tickRunnable, delayToNextTick);
    }

    public int getElapsedTime() {
        if (running) {
            return (int) (SystemClock.elapsedRealtime() - startTime - pausedDuration);
        } else {
            // If counter is paused or stoped, calculate elapsed time
            return (int) (stopTime - startTime - pausedDuration);
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        Log.d("CountUpTimer", "finalize");
    }
}
