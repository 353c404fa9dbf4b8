/*
 * Shared mapping step that turns a list of String workout ids into workout records by calling
 * workoutDao().findById once per id.
 */
package app.run.events;

import com.lannera.lostweigh.womenworkout.data.room.AppDatabaseConst;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReplaceListMapper implements Function {
    public static final ReplaceListMapper INSTANCE = new ReplaceListMapper();

    @Override
    public final Object apply(Object obj) {
        List ids = (List) obj;
        ArrayList workouts = new ArrayList();
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            // Whatever findById returns for an id is added as is, so the output matches the input
            // in size and order; lookups run on whichever thread applies this mapper.
            workouts.add(AppDatabaseConst.getInstance().workoutDao().findById((String) iterator.next()));
        }
        return workouts;
    }
}
