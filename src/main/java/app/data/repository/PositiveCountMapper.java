/*
 * Maps a count to true only when it is above zero: 3 gives true, and 0 or -1 gives false.
 */
package app.data.repository;

import io.reactivex.functions.Function;

public final class PositiveCountMapper implements Function<Integer, Boolean> {
    public static final PositiveCountMapper INSTANCE = new PositiveCountMapper();

    @Override
    public final Boolean apply(Integer obj) {
        return obj.intValue() > 0;
    }
}
