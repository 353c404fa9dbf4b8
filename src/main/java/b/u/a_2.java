package b.u;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

/**
 * R8 merged two Room statics into this class: e = Room.databaseBuilder, f =
 * CursorUtil.getColumnIndexOrThrow.
 */
public final class a_2 {
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> e(Context context, Class<T> klass, String name) {
        return Room.databaseBuilder(context, klass, name);
    }

    public static int f(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
