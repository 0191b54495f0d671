/*
 * Provides the hidden subtask that sets a boundary's static pressure to a constant;
 * CreateBoundaryTask enables it after making a pressure boundary. It may run only when the
 * boundary in the task lookup has a static pressure profile, and it counts as done when that
 * constant exceeds 1 atm. selectPressure only highlights the constant method in the tree for
 * manual editing, while setPressure writes the value directly.
 */
import java.util.Collections;

import star.assistant.Task;
import star.assistant.annotation.StarAssistantTask;
import star.assistant.ui.FunctionTaskController;
import star.common.Boundary;
import star.common.ConstantScalarProfileMethod;
import star.common.Units;
import star.flow.StaticPressureProfile;

@StarAssistantTask(display="Set the Pressure (Outlets only)",state = Task.TaskState.HIDDEN, 
                    contentPath = "html/SetBoundaryPressureValueTask.xhtml",
                    controller=SetBoundaryPressureValueTask.SetBoundaryPressureValueTaskController.class)
public class SetBoundaryPressureValueTask extends Task{
    public SetBoundaryPressureValueTask(){
        
        this.setPreconditions(Collections.singleton(SimpleBranchConditions.createBoundaryWithPressureProfilesCondition()));
        this.setPostconditions(Collections.singleton(SimpleBranchConditions.createBoundaryWithPressureValuesCondition()));
    }
    
    
    public class SetBoundaryPressureValueTaskController extends FunctionTaskController
    {
        public void selectPressure()
        {
            Boundary boundary = lookupObject(Boundary.class);
            // Relies on the precondition that the boundary in the lookup carries a static pressure
            // profile.
            StaticPressureProfile staticPressureProfile = 
                    (StaticPressureProfile) boundary.getValues().get(StaticPressureProfile.class);
	    ConstantScalarProfileMethod staticPressureProfileMethod =
                    (ConstantScalarProfileMethod) staticPressureProfile.getMethod(ConstantScalarProfileMethod.class);
            
            
            selectAndExpandNode(staticPressureProfileMethod);
            
        }
        /**
         * Writes to the constant method fetched by class; the postcondition only passes if that
         * method is also the one the profile returns from getMethod().
         */
        public void setPressure()
        {
            Boundary boundary = lookupObject(Boundary.class);
	    StaticPressureProfile staticPressureProfile =
                    (StaticPressureProfile) boundary.getValues().get(StaticPressureProfile.class);
	    
            
            // Units are set before the value, so the 5.0 below means 5 atm, which is above the 1
            // atm the postcondition requires.
            Units units = ((Units) this.getSimulation().getUnitsManager().getObject("atm"));
            ((ConstantScalarProfileMethod) staticPressureProfile.getMethod(ConstantScalarProfileMethod.class))
        .getQuantity().setUnits(units);
            ((ConstantScalarProfileMethod) staticPressureProfile.getMethod(ConstantScalarProfileMethod.class))
		        .getQuantity().setValue(5.0);  
        }
    }
    

    
}
