/*
 * Stateless consumer, shared through INSTANCE, that writes each received history record's weight
 * to AppPreferences via setWeight.
 */
package app.dialog.listeners;

import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;

import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;

import io.reactivex.functions.Consumer;

     public final class WeightSaveConsumer implements Consumer {
         /**
          * It holds no fields, so one instance can serve every subscription.
          */
         public static final WeightSaveConsumer INSTANCE = new WeightSaveConsumer();

         @Override
         public final void accept(Object value) {
             DayHistoryModel it = (DayHistoryModel) value;
             AppPreferences.getInstance().setWeight(it.getWeight());
         }
     }
