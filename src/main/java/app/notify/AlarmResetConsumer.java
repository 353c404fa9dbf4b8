/*
 * RxJava consumer that ignores the emitted value and re-arms the reminder's alarm with the stored
 * context, logging at error level before each call.
 */
package app.notify;

import android.content.Context;
import android.util.Log;

import com.lannera.lostweigh.womenworkout.data.model.Reminder;

public final class AlarmResetConsumer
       implements io.reactivex.functions.Consumer {
   public final Reminder reminder;

   public final Context context;

   @Override
   public final void accept(Object value) {
      Log.e("status", "set alarm again");
      reminder.setAlarm(context);
   }

   public AlarmResetConsumer(Reminder reminder, Context context) {
      super();
      this.reminder = reminder;
      this.context = context;
   }
}
