package app.notify;

import app.data.DatabaseDefaults;

public class LogUtils {

    private  static int defaultValue = DatabaseDefaults.DEFAULT_VALUE;

    /**
     * Allow convert nullable array objects to value.
     *
     * @param vararg the object need convert.
     */
    public static void logValues(Object... vararg) {

        // toString results are discarded, nulls are skipped, and an empty call does nothing.
        if (vararg.length != 0) {
            for (Object arg : vararg) {
                if(arg != null) {
                    arg.toString();
                }
            }
        }
    }
}
