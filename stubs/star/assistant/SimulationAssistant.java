// Stand-in for the host program's API, not the host itself.
package star.assistant;

import java.util.ArrayList;
import java.util.List;

/** An assistant; its one task lookup is shared by all its tasks, controllers and conditions. */
public abstract class SimulationAssistant {
    private final List<Object> taskLookup = new ArrayList<Object>();

    public List<Object> getTaskLookup() {
        return taskLookup;
    }
}
