/*
 * Registers the assistant whose outline runs the continuum-and-region step first, then the
 * boundary step with its two subtasks.
 */
import star.assistant.SimulationAssistant;
import star.assistant.annotation.StarAssistant;

@StarAssistant(display="Create a Boundary", desc = "Create a Boundary.",
            outline = {CreateContinuaAndRegionTask.class,CreateBoundaryTask.class})
public class SimpleBranchAssistant extends SimulationAssistant{

}
