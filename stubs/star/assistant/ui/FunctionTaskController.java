// Stand-in for the host program's API, not the host itself.
package star.assistant.ui;

import java.util.ArrayList;
import java.util.List;

import star.common.NamedObject;
import star.common.Simulation;

/** Runs a task's actions on the simulation; what it shows the user is kept until the host takes it. */
public abstract class FunctionTaskController {
    private Simulation simulation;
    private List<Object> taskLookup;
    private final List<String> shown = new ArrayList<String>();

    void join(Simulation simulation, List<Object> taskLookup) {
        this.simulation = simulation;
        this.taskLookup = taskLookup;
    }

    List<String> takeShown() {
        List<String> taken = new ArrayList<String>(shown);
        shown.clear();
        return taken;
    }

    public Simulation getSimulation() {
        return simulation;
    }

    /** The first object of the given class in the task lookup, or null. */
    public <T> T lookupObject(Class<T> type) {
        for (Object object : taskLookup) {
            if (type.isInstance(object)) {
                return type.cast(object);
            }
        }
        return null;
    }

    public void addToTaskLookup(Object object) {
        taskLookup.add(object);
    }

    public void selectNode(NamedObject node) {
        shown.add("Selected \"" + node.getPresentationName() + "\".");
    }

    public void selectAndExpandNode(NamedObject node) {
        shown.add("Selected and expanded \"" + node.getPresentationName() + "\".");
    }

    public void notifyUser(String message) {
        shown.add(message);
    }
}
