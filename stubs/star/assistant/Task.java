// Stand-in for the host program's API, not the host itself.
package star.assistant;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import star.assistant.annotation.StarAssistantTask;

/** A step of an assistant; it starts in the state that its @StarAssistantTask names. */
public abstract class Task {
    public enum TaskState { HIDDEN, ENABLED }

    private TaskState state = getClass().getAnnotation(StarAssistantTask.class).state();
    private List<Task> subtasks = Collections.emptyList();
    private Collection<? extends Condition<?>> preconditions = Collections.emptyList();
    private Collection<? extends Condition<?>> postconditions = Collections.emptyList();

    public TaskState getState() {
        return state;
    }

    public void setState(TaskState state) {
        this.state = state;
    }

    public List<Task> getSubtasks() {
        return subtasks;
    }

    public void setSubtasks(List<Task> subtasks) {
        this.subtasks = subtasks;
    }

    public Collection<? extends Condition<?>> getPreconditions() {
        return preconditions;
    }

    public void setPreconditions(Collection<? extends Condition<?>> preconditions) {
        this.preconditions = preconditions;
    }

    public Collection<? extends Condition<?>> getPostconditions() {
        return postconditions;
    }

    public void setPostconditions(Collection<? extends Condition<?>> postconditions) {
        this.postconditions = postconditions;
    }
}
