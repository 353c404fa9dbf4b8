package app.data.repository;

import g.a.Flowable;
import g.a.y.Function;

/**
 * Emits true only for a count above zero; zero and negatives give false.
 */
public final class PositiveCountMapper implements Function {
    public static final PositiveCountMapper INSTANCE = new PositiveCountMapper();

    @Override
    public final Object apply(Object obj) {
        return Flowable.just(((Integer) obj).intValue() > 0);
    }
}
