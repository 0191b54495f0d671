/*
 * Adds one boundary to the selected fluid region and then reveals the value subtask that fits it.
 * The constructor registers two subtasks, which start hidden, and requires the continuum and
 * region conditions. Both controller actions go through createBoundary. It reads the region held
 * by _regionIsSelected and refuses to make a second boundary once one is in the task lookup. A new
 * pressure boundary enables the pressure subtask and hides the velocity one, and a new inlet
 * boundary does the reverse.
 */
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import star.assistant.Condition;
import star.assistant.Task;
import star.assistant.annotation.StarAssistantTask;
import star.assistant.ui.FunctionTaskController;
import star.common.Boundary;
import star.common.BoundaryType;
import star.common.InletBoundary;
import star.common.PressureBoundary;
import star.common.Region;

@StarAssistantTask(display="Create a Boundary",contentPath = "html/CreateBoundaryTask.xhtml",controller=CreateBoundaryTask.CreateBoundaryTaskController.class)
public class CreateBoundaryTask extends Task{
    
    /**
     * Kept as a field, not only added to the preconditions, because createBoundary reads its
     * satisfying region; each factory call returns a new condition, so this exact instance must be
     * the one registered.
     */
    Condition<Region> _regionIsSelected;
    private Task _outletValueTask= new SetBoundaryPressureValueTask();
    private Task _inletValueTask= new SetBoundaryVelocityMagnitudeValueTask();
    public CreateBoundaryTask() {
        List<Task> subTasks = new ArrayList<Task>(2);
        subTasks.add(_outletValueTask);
        subTasks.add(_inletValueTask);
        this.setSubtasks(subTasks);
        _regionIsSelected = SimpleBranchConditions.createRegionCondition();
        List<Condition<?>> preconditions = new ArrayList<Condition<?>>();
        preconditions.add(SimpleBranchConditions.createContinuumCondition());
        preconditions.add(_regionIsSelected);
        this.setPreconditions(preconditions);
        //postconditions is outlet condition and inlet condition
        this.setPostconditions(Collections.singleton(SimpleBranchConditions.createInletOutletBoundaryCondition()));
        
    }
    
    public class CreateBoundaryTaskController extends FunctionTaskController{
        
        
        public void outletBoundary(){
            if(createBoundary(PressureBoundary.class))
            {
            _inletValueTask.setState(TaskState.HIDDEN);               
            _outletValueTask.setState(TaskState.ENABLED);
            }
        }
        
        public void inletBoundary(){
            if(createBoundary(InletBoundary.class))
            {
               _outletValueTask.setState(TaskState.HIDDEN);
               _inletValueTask.setState(TaskState.ENABLED);
            }
        }
        
        /**
         * Returns true only when a new boundary was made; on false the callers leave both subtask
         * states as they were.
         */
        private boolean createBoundary(Class<? extends BoundaryType> type){
            Region region = _regionIsSelected.getSatisfyingObject();
            Boundary boundary=lookupObject(Boundary.class);
            if(boundary==null){
                boundary=region.getBoundaryManager().createEmptyBoundary();
                boundary.setBoundaryType(type);
                this.selectNode(boundary);
                this.addToTaskLookup(boundary);
            }
            else{
                this.notifyUser("Boundary \""+boundary.getPresentationName()+"\" already created.");
                return false;
            }
            return true;
        }
    }

    
}
