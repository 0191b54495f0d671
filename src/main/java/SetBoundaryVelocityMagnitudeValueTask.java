/*
 * Provides the hidden subtask that sets a boundary's velocity magnitude to a constant;
 * CreateBoundaryTask enables it after making an inlet boundary. Its precondition needs a velocity
 * magnitude profile on the boundary in the task lookup, and it is done once that constant exceeds
 * 5 m/s. selectVelocity only highlights the constant method for manual editing, and setVelocity
 * writes the value.
 */
import java.util.Collections;

import star.assistant.Task;
import star.assistant.annotation.StarAssistantTask;
import star.assistant.ui.FunctionTaskController;
import star.common.Boundary;
import star.common.ConstantScalarProfileMethod;
import star.flow.VelocityMagnitudeProfile;

@StarAssistantTask(display="Set the Velocity Magnitude (Velocity Inlet only)",state = Task.TaskState.HIDDEN, 
                    contentPath = "html/SetBoundaryVelocityMagnitudeValueTask.xhtml",
                    controller=SetBoundaryVelocityMagnitudeValueTask.SetBoundaryVelocityMagnitudeValueTaskController.class)
public class SetBoundaryVelocityMagnitudeValueTask extends Task{
    public SetBoundaryVelocityMagnitudeValueTask(){
        
        this.setPreconditions(Collections.singleton(SimpleBranchConditions.createBoundaryWithVelocityProfilesCondition()));
        this.setPostconditions(Collections.singleton(SimpleBranchConditions.createBoundaryWithVelocityValuesCondition()));
    }
    
    
    public class SetBoundaryVelocityMagnitudeValueTaskController extends FunctionTaskController
    {
        public void selectVelocity()
        {
            Boundary boundary = lookupObject(Boundary.class);
            VelocityMagnitudeProfile velocityMagnitudeProfile = 
                    (VelocityMagnitudeProfile) boundary.getValues().get(VelocityMagnitudeProfile.class);
	    // Fetched by class, so this is the constant method whatever method is in use; the
	    // postcondition passes only when getMethod() also returns a constant method.
	    ConstantScalarProfileMethod velocityMagnitudeProfileMethod =
                    (ConstantScalarProfileMethod) velocityMagnitudeProfile.getMethod(ConstantScalarProfileMethod.class);
            
            
            selectAndExpandNode(velocityMagnitudeProfileMethod);
            
        }
        public void setVelocity()
        {
            Boundary boundary = lookupObject(Boundary.class);
	    VelocityMagnitudeProfile velocityMagnitudeProfile =
                    (VelocityMagnitudeProfile) boundary.getValues().get(VelocityMagnitudeProfile.class);
            ((ConstantScalarProfileMethod) velocityMagnitudeProfile.getMethod(ConstantScalarProfileMethod.class))
            .getQuantity().setValue(10.0);  
        }
    }
    

    
}
