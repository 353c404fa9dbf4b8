package app.run.events;

import com.lannera.lostweigh.womenworkout.data.room.AppDatabaseConst;

import app.data.repository.WorkoutUserRepository;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Maps a list of workout ids to workouts, one findById each, keeping input order.
 */
public final class ReplaceListMapper implements Function {
    public static final ReplaceListMapper INSTANCE = new ReplaceListMapper();

    @Override
    public final Object apply(Object obj) {
        List ids = (List) obj;
        ArrayList arrayList = new ArrayList();
        Iterator it2 = ids.iterator();
        while (it2.hasNext()) {
            // Throws NullPointerException if the repository singleton is null; the returned value
            // is not used.
            Objects.requireNonNull(WorkoutUserRepository.getInstance());
            arrayList.add(AppDatabaseConst.getInstance().workoutDao().findById((String) it2.next()));
        }
        return arrayList;
    }
}
