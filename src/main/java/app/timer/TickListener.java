/*
 * Countdown callbacks: each tick gets the milliseconds left, then one finish call follows.
 */
package app.timer;

public interface TickListener {
    public void onTick(long millisUntilFinished);
    public void onFinish();
}
