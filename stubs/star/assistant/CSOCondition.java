// Stand-in for the host program's API, not the host itself.
package star.assistant;

import java.util.Collection;
import java.util.Collections;

import star.common.filters.Predicate;

/** Holds when an object of a trigger's class in the task lookup passes the predicate. */
public class CSOCondition<T> extends Condition<T> {
    private Collection<? extends CSOLookupConditionTrigger<T>> triggers = Collections.emptyList();
    private Predicate<T> predicate;

    public void setTriggers(Collection<? extends CSOLookupConditionTrigger<T>> triggers) {
        this.triggers = triggers;
    }

    public void setPredicate(Predicate<T> predicate) {
        this.predicate = predicate;
    }

    @Override
    public T getSatisfyingObject() {
        for (CSOLookupConditionTrigger<T> trigger : triggers) {
            for (Object object : taskLookup) {
                if (trigger.type.isInstance(object) && predicate.evaluate(trigger.type.cast(object))) {
                    return trigger.type.cast(object);
                }
            }
        }
        return null;
    }
}
