/*
 * Creates one physics continuum with a fixed model set and one empty region attached to it. The
 * models array is shared: createContinuum enables every entry, and the continuum condition in
 * SimpleBranchConditions passes only when each entry is present, so editing the array changes
 * both. Both actions check the task lookup first and only notify the user when the object already
 * exists. createRegion also needs the continuum in the lookup, so the continuum must be created
 * first.
 */
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import star.assistant.Condition;
import star.assistant.Task;
import star.assistant.annotation.StarAssistantTask;
import star.assistant.ui.FunctionTaskController;
import star.common.Boundary;
import star.common.ImplicitUnsteadyModel;
import star.common.Model;
import star.common.PhysicsContinuum;
import star.common.Region;
import star.coupledflow.CoupledEnergyModel;
import star.coupledflow.CoupledFlowModel;
import star.flow.IdealGasModel;
import star.keturb.KEpsilonTurbulence;
import star.keturb.KeTwoLayerAllYplusWallTreatment;
import star.keturb.RkeTwoLayerTurbModel;
import star.material.SingleComponentGasModel;
import star.metrics.ThreeDimensionalModel;
import star.radiation.common.GrayThermalRadiationModel;
import star.radiation.common.RadiationModel;
import star.radiation.s2s.S2sModel;
import star.turbulence.RansTurbulenceModel;
import star.turbulence.TurbulentModel;
import star.viewfactors.ViewfactorsCalculatorModel;

@StarAssistantTask(display="Create a Continuum and Region",
                    contentPath = "html/CreateContinuaAndRegionTask.xhtml",
                    controller=CreateContinuaAndRegionTask.CreateContinuaAndRegionTaskController.class)
public class CreateContinuaAndRegionTask extends Task{
    public CreateContinuaAndRegionTask() {
        List<Condition<?>> postconditions = new ArrayList<Condition<?>>();
        postconditions.add(SimpleBranchConditions.createContinuumCondition());
        postconditions.add(SimpleBranchConditions.createRegionCondition());
        this.setPostconditions(postconditions);
    }
    
    /**
     * createContinuum enables each class in array order, and the continuum condition requires all
     * of them, so this list alone decides what counts as a finished continuum.
     */
    public static final Class<? extends Model>[] models = 
            new Class[] { ThreeDimensionalModel.class, ImplicitUnsteadyModel.class,
            SingleComponentGasModel.class, CoupledFlowModel.class, IdealGasModel.class,CoupledEnergyModel.class,
            TurbulentModel.class,RansTurbulenceModel.class,KEpsilonTurbulence.class,RkeTwoLayerTurbModel.class,KeTwoLayerAllYplusWallTreatment.class,
            RadiationModel.class,S2sModel.class,ViewfactorsCalculatorModel.class,GrayThermalRadiationModel.class,
            };
    
    
    public class CreateContinuaAndRegionTaskController extends FunctionTaskController{
        
        public void createContinuum(){
            // A continuum already in the task lookup means this action has run before, so it is
            // left untouched and only a message is shown.
            PhysicsContinuum physicsContinuum = lookupObject(PhysicsContinuum.class);
            if(physicsContinuum==null){
                physicsContinuum = getSimulation().getContinuumManager().createContinuum(PhysicsContinuum.class);
                for(Class<? extends Model> modelClass : models){
                    physicsContinuum.enable(modelClass);
                }
                this.selectNode(physicsContinuum);
                // Registering it in the task lookup is what lets createRegion find it through
                // lookupObject.
                this.addToTaskLookup(physicsContinuum);
            }
            else{
                this.notifyUser("Physics Continuum \""+physicsContinuum.getPresentationName()+"\" already created.");
            }
        }
        public void createRegion(){
            PhysicsContinuum physicsContinuum = lookupObject(PhysicsContinuum.class);
            if(physicsContinuum!=null){
                // Same guard as for the continuum: only one region per task, found through the
                // task lookup.
                Region region = lookupObject(Region.class);
                if(region==null){
                    region=getSimulation().getRegionManager().createEmptyRegion();
                    
                    // Remove the default boundaries since we will explicitly create our own.
            Collection<Boundary> defaultBoundaries = region.getBoundaryManager().getBoundaries();
            // After erasing, the region has no boundaries until CreateBoundaryTask adds one.
            region.getBoundaryManager().eraseObjects(defaultBoundaries);
            // Attaching the region to the continuum before registering it ties the region to the
            // model set enabled in createContinuum.
            physicsContinuum.add(region);
                    this.selectAndExpandNode(region);
                    this.addToTaskLookup(region);
                }
                else{
                this.notifyUser("Region \""+region.getPresentationName()+"\" already created.");
                }
            }
            else{
                this.notifyUser("Please create a continua first.");
            }
        }
    }
}
