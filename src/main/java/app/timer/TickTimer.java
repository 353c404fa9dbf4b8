/*
 * Abstract countdown driven by a chain of what=1 messages on TimerHandler, where each handled
 * message schedules the next; subclasses supply onTick and onFinish.
 */
package app.timer;

import android.os.Handler;

public abstract class TickTimer implements TickListener {
    public long millisInFuture;
    public long countDownInterval;
    public long currentTick;
    public boolean isRunning;
    public boolean isPaused;
    public Handler handler;

    public TickTimer(long millisInFuture, long countDownInterval) {
        // In the constructor isRunning is false and the fields are 0, so a negative argument is
        // negated: -5000 becomes 5000.
        if (isRunning == false) {
            if (this.millisInFuture <=0 && millisInFuture < 0) {
                millisInFuture = millisInFuture * -1;
            }
            this.millisInFuture = millisInFuture;
        }

        if (isRunning == false) {
            if (this.countDownInterval <=0 && countDownInterval < 0) {
                countDownInterval = countDownInterval * -1;
            }
            this.countDownInterval = countDownInterval;
        }

        // The handler binds to the constructing thread's Looper, so the callbacks run on that
        // thread.
        handler = new TimerHandler(this);
    }


    synchronized public void pause() {
        // The handler drops the next message without posting another, so the chain stops until
        // resume.
        isPaused = true;
    }


    /**
     * Drops a message still queued from before the pause, so only one chain runs.
     */
    synchronized public void resume() {
        isPaused = false;
        handler.removeMessages(1);
        handler.sendMessage(handler.obtainMessage(1));
    }

    synchronized public boolean isPausedNow() {
        return isPaused;
    }


    public void cancel() {
        isRunning = false;
        handler.removeMessages(1);
    }

    public void start() {
        if (isRunning) {
            return;
        }

        // Set the timer as running.
        isRunning = true;
        isPaused = false;

        currentTick = 0;
        handler.sendMessage(handler.obtainMessage(1));
    }

    public void finish() {
        isRunning = false;
        handler.removeMessages(1);
        // Unlike cancel, finish also calls onFinish.
        onFinish();
    }
}
