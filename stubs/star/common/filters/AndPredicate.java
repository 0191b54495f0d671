// Stand-in for the host program's API, not the host itself.
package star.common.filters;

import java.util.Collection;

/** True only when every predicate it holds is true. */
public class AndPredicate<T> implements Predicate<T> {
    private final Collection<? extends Predicate<T>> predicates;

    public AndPredicate(Collection<? extends Predicate<T>> predicates) {
        this.predicates = predicates;
    }

    @Override
    public boolean evaluate(T object) {
        for (Predicate<T> predicate : predicates) {
            if (!predicate.evaluate(object)) {
                return false;
            }
        }
        return true;
    }
}
