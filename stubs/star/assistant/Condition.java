// Stand-in for the host program's API, not the host itself.
package star.assistant;

import java.util.List;

/** A check of the assistant's task lookup; it holds when it has a satisfying object. */
public abstract class Condition<T> {
    private String desc;
    List<Object> taskLookup;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /** Joins the condition to the lookup of the assistant whose task holds it. */
    public void setTaskLookup(List<Object> taskLookup) {
        this.taskLookup = taskLookup;
    }

    /** The object that makes the condition hold, or null when it does not hold. */
    public abstract T getSatisfyingObject();
}
