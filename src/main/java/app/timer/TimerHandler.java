/*
 * Runs each step of a TickTimer. While not paused, it reports the time left and reposts itself
 * after the interval, then calls finish once the tick passes millisInFuture.
 */
package app.timer;

import android.os.Handler;
import android.os.Message;

public class TimerHandler extends Handler {
    public final TickTimer timer;

    public TimerHandler(TickTimer timer) {
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            // Specify message handling
            int messageId = msg.what;
            switch (messageId) {
                case 1:
                    // Message ID 1, that is my message
                    if (this.timer.isPaused == false) {
                        long tick = this.timer.currentTick;
                        long millisInFuture = this.timer.millisInFuture;

                        // With 3000 ms and a 1000 ms interval, the ticks report 3000, 2000, 1000
                        // and 0; the next message finds 4000 and finishes.
                        if (tick <= millisInFuture) {
                            this.timer.onTick(millisInFuture - tick);
                            this.timer.currentTick += this.timer.countDownInterval;
                            sendMessageDelayed(this.timer.handler.obtainMessage(1), this.timer.countDownInterval);
                        } else {
                            this.timer.finish();
                        }
                    }

                    break;
            }
        } catch (Exception e) {
            // An exception from onTick skips the repost, so the countdown stops without calling
            // finish.
            e.printStackTrace();
        }
    }
}
