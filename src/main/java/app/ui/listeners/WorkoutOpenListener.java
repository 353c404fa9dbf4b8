/*
 * Posts an "open_workout" MessageEvent with a null second argument on the default EventBus for
 * every tap; one shared instance without state serves every view it is attached to.
 */
package app.ui.listeners;

import android.view.View;

import com.lannera.lostweigh.womenworkout.data.model.MessageEvent;

public final class WorkoutOpenListener implements View.OnClickListener {
    public static final WorkoutOpenListener INSTANCE = new WorkoutOpenListener();

    @Override
    public final void onClick(View clickedView) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("open_workout", null));
    }
}
