// Stand-in for the host program's API, not the host itself.
package star.common.filters;

public interface Predicate<T> {
    boolean evaluate(T object);
}
