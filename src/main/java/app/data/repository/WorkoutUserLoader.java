/*
 * Ignores the value it is applied to. For each workout user id given at construction, it loads the
 * workout_user row from AppDatabase and its workout definition from AppDatabaseConst, then emits
 * the joined WorkoutUser objects as one list in a Flowable. Each id found costs two synchronous
 * queries on the calling thread. The list keeps the order of workoutUserIds, minus ids that have
 * no row.
 */
package app.data.repository;

import android.database.Cursor;

import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabase;
import com.lannera.lostweigh.womenworkout.data.room.AppDatabaseConst;

import app.data.dao.WorkoutDao;
import app.data.dao.WorkoutDaoImpl;
import app.data.dao.WorkoutUserDaoImpl;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class WorkoutUserLoader implements Function {

    public final List workoutUserIds;

    public WorkoutUserLoader(List workoutUserIds) {
        this.workoutUserIds = workoutUserIds;
    }

    @Override
    public final Object apply(Object obj) {

        ArrayList workoutUsers = new ArrayList();
        for (Object o : workoutUserIds) {
            String key = (String) o;

            WorkoutUserDaoImpl workoutUserDao = (WorkoutUserDaoImpl) AppDatabase.getInstance().workoutUserDao();
            // Each pass acquires its own query and releases it in the finally below, so nothing
            // pooled is held across passes. LIKE with LIMIT 1 keeps at most one row per id.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM workout_user WHERE workoutUserId LIKE ? LIMIT 1", 1);
            if (key == null) {
                // A null key binds NULL, and LIKE NULL matches nothing, so that id ends up skipped
                // by the null check below.
                query.bindNull(1);
            } else {
                query.bindString(1, key);
            }
            workoutUserDao.database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(workoutUserDao.database, query, false);
            WorkoutUser workoutUser;
            try {
                int workoutUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workoutUserId");
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
                int isReplacedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isReplaced");
                if (cursor.moveToFirst()) {
                    String workoutUserId = cursor.getString(workoutUserIdIndex);
                    String id = cursor.getString(idIndex);
                    int time = cursor.getInt(timeIndex);
                    int count = cursor.getInt(countIndex);
                    int status = cursor.getInt(statusIndex);
                    float calories = cursor.getFloat(caloriesIndex);
                    // isReplaced is stored as an integer: any non-zero value reads as true, so 1
                    // gives true and 0 gives false.
                    boolean isReplaced = cursor.getInt(isReplacedIndex) != 0;
                    workoutUser = new WorkoutUser(workoutUserId, id, time, count, status, calories, isReplaced);
                } else {
                    workoutUser = null;
                }
            } finally {
                cursor.close();
                query.release();
            }
            // an id with no stored row is left out
            if (workoutUser == null) {
                continue;
            }
            WorkoutDao workoutDao = AppDatabaseConst.getInstance().workoutDao();
            String id = workoutUser.getId();
            // The workout definition is looked up by the row's id column, not by the workoutUserId
            // key that found the row.
            workoutUser.setData(((WorkoutDaoImpl) workoutDao).findById(id));
            workoutUsers.add(workoutUser);
        }
        return Flowable.just(workoutUsers);
    }
}
