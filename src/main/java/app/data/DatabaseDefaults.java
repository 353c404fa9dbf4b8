/*
 * Holds one shared int constant, which a static initializer sets to zero.
 */
package app.data;

public final class DatabaseDefaults {
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }
}
