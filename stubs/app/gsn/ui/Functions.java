// Stand-in of the host modelling platform.
package app.gsn.ui;

import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Function combinators.
 */
public final class Functions {
    /**
     * Keeps what the predicate accepts, maps the rest to null.
     */
    public static <T> Function<T, T> of(Predicate<T> predicate) {
        return t -> t != null && predicate.test(t) ? t : null;
    }

    /**
     * The first non-null result of the two functions.
     */
    public static <T, R> Function<T, R> of(Function<? super T, ? extends R> first,
            Function<? super T, ? extends R> second) {
        return t -> {
            R r = first.apply(t);
            return r != null ? r : second.apply(t);
        };
    }
}
