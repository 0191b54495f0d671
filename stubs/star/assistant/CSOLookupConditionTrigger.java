// Stand-in for the host program's API, not the host itself.
package star.assistant;

/** Names the class of the lookup's objects that a condition looks at. */
public class CSOLookupConditionTrigger<T> {
    final Class<T> type;

    public CSOLookupConditionTrigger(Class<T> type) {
        this.type = type;
    }
}
