package app.dialog.listeners;

import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;

import app.data.preferences.AppPreferences;

     public final class WeightSaveConsumer implements g.a.y.g_2 {
         /**
          * The class has no state, so one shared instance serves every subscription.
          */
         public static final WeightSaveConsumer INSTANCE = new WeightSaveConsumer();

         @Override
         public final void accept(Object value) {
             DayHistoryModel it = (DayHistoryModel) value;
             // The row's weight is written into AppPreferences as is.
             AppPreferences.getInstance().setWeight(it.getWeight());
         }
     }
