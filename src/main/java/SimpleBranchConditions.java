/*
 * Builds the conditions that gate each assistant step, all on one pattern. Each is a new
 * CSOCondition with a description, a single lookup trigger on the watched object type, and a
 * predicate over that object. The boundary predicates are shared static fields, so the per-type
 * value conditions and the combined inlet/outlet condition apply the same logic. Each value
 * predicate wraps the matching profile predicate in an AndPredicate. The continuum check reads its
 * model list from CreateContinuaAndRegionTask, and every factory call returns a fresh condition.
 */
import java.util.Arrays;
import java.util.Collections;

import star.assistant.CSOCondition;
import star.assistant.CSOLookupConditionTrigger;
import star.common.Boundary;
import star.common.BoundaryType;
import star.common.ConstantScalarProfileMethod;
import star.common.FluidRegion;
import star.common.InletBoundary;
import star.common.Model;
import star.common.PhysicsContinuum;
import star.common.PressureBoundary;
import star.common.ProfileMethod;
import star.common.Region;
import star.common.ScalarPhysicalQuantity;
import star.common.Units;
import star.common.filters.AndPredicate;
import star.common.filters.Predicate;
import star.flow.StaticPressureProfile;
import star.flow.VelocityMagnitudeProfile;

public abstract class SimpleBranchConditions {
    /**
     * synchronized locks the class, so concurrent callers build conditions one at a time; each
     * call still returns its own condition object.
     */
    public static synchronized CSOCondition<PhysicsContinuum> createContinuumCondition(){
        CSOCondition<PhysicsContinuum> physicsContinuumCondition= new CSOCondition<>();
        physicsContinuumCondition.setDesc("A physics continuum with a particular set of models selected.");
        CSOLookupConditionTrigger<PhysicsContinuum> physicsContinuumConditionTrigger= new CSOLookupConditionTrigger<>(PhysicsContinuum.class);
        physicsContinuumCondition.setTriggers(Collections.singleton(physicsContinuumConditionTrigger));
        
        physicsContinuumCondition.setPredicate(new Predicate<PhysicsContinuum>(){

            @Override
            public boolean evaluate(PhysicsContinuum continuum) {
                // A null continuum means none is in the lookup yet, so the condition is unmet.
                if(continuum==null)
                    return false;
                // hasModel returning null for any listed class fails the check, so a continuum
                // missing even one of the fifteen models does not pass; extra models are allowed.
                for (Class<? extends Model> modelClass : CreateContinuaAndRegionTask.models) {
                    if(continuum.getModelManager().hasModel(modelClass)==null)
                        return false;
                }
                return true;
                }
        });
        return physicsContinuumCondition;
    }
    
    public static synchronized CSOCondition<Region> createRegionCondition(){
        CSOCondition<Region> regionCondition = new CSOCondition<>();
        regionCondition.setDesc("A fluid region.");
        CSOLookupConditionTrigger<Region> regionConditionTrigger= new CSOLookupConditionTrigger<>(Region.class);
        regionCondition.setTriggers(Collections.singleton(regionConditionTrigger));
        
        // Set the predicate so that we only succeed if we are tracking a fluid region.
        regionCondition.setPredicate(new Predicate<Region>(){
            @Override
            public boolean evaluate(Region region) {
                // Only the region type is tested, so any region whose type is a FluidRegion,
                // subclasses included, passes.
                if (!(region.getRegionType() instanceof FluidRegion))
                    return false;
                return true;
            }
        });
        
        return regionCondition;
        
    }
    
    public static synchronized CSOCondition<Boundary> createInletOutletBoundaryCondition(){
        CSOCondition<Boundary> boundaryCondition= new CSOCondition<>();
        boundaryCondition.setDesc("A Pressure Outlet or Velocity Inlet boundary with appropriate values.");

        CSOLookupConditionTrigger<Boundary> boundaryConditionTrigger= new CSOLookupConditionTrigger<>(Boundary.class);
        boundaryCondition.setTriggers(Collections.singleton(boundaryConditionTrigger));
        
        boundaryCondition.setPredicate(new Predicate<Boundary>(){
            @Override
            public boolean evaluate(Boundary boundary) {
                // Exact class comparison: a subclass of PressureBoundary or InletBoundary matches
                // neither branch and falls through to false.
                Class<? extends BoundaryType> boundaryTypeClass=boundary.getBoundaryType().getClass();
                // Example: a PressureBoundary passes only if its constant static pressure beats 1
                // atm, an InletBoundary only if its constant velocity magnitude beats 5 m/s, and
                // any other type returns false.
                if(boundaryTypeClass.equals(PressureBoundary.class)){
                    if(pressureValuesPredicate.evaluate(boundary))
                       return true;
                    
                }
                else if(boundaryTypeClass.equals(InletBoundary.class)){
                    if(velocityValuesPredicate.evaluate(boundary))
                       return true; 
                }
                
                    return false;
            }
        });
        
        return boundaryCondition;
    }
    /**
     * Precondition of the pressure subtask; it checks only that the profile exists, not its value.
     */
    public static synchronized CSOCondition<Boundary> createBoundaryWithPressureProfilesCondition(){
        CSOCondition<Boundary> boundaryCondition= new CSOCondition<>();
        boundaryCondition.setDesc("The boundary has a Pressure Physics Value.");
        
        CSOLookupConditionTrigger<Boundary> boundaryConditionTrigger= new CSOLookupConditionTrigger<>(Boundary.class);
        boundaryCondition.setTriggers(Collections.singleton(boundaryConditionTrigger));
        
        // Set the predicate so that we only succeed if the boundary has a static pressure profile.
        boundaryCondition.setPredicate(pressureProfilesPredicate);
        
        return boundaryCondition;
    }
    
    /**
     * Postcondition of the pressure subtask; the same predicate object also drives the pressure
     * branch of the inlet/outlet condition, so changing its threshold changes both.
     */
    public static synchronized CSOCondition<Boundary> createBoundaryWithPressureValuesCondition(){
        CSOCondition<Boundary> valueCondition= new CSOCondition<>();
        valueCondition.setDesc("The boundary has a Pressure Physics Value with a Constant value greater than 1 atm.");
        
        CSOLookupConditionTrigger<Boundary> valueConditionTrigger= new CSOLookupConditionTrigger<>(Boundary.class);
        valueCondition.setTriggers(Collections.singleton(valueConditionTrigger));
        valueCondition.setPredicate(pressureValuesPredicate);
        
        
        
        return valueCondition;
    }
    public static synchronized CSOCondition<Boundary> createBoundaryWithVelocityProfilesCondition(){
        CSOCondition<Boundary> boundaryCondition= new CSOCondition<>();
        boundaryCondition.setDesc("The boundary has a Velocity Magnitude Physics Value.");
        
        CSOLookupConditionTrigger<Boundary> boundaryConditionTrigger= new CSOLookupConditionTrigger<>(Boundary.class);
        boundaryCondition.setTriggers(Collections.singleton(boundaryConditionTrigger));
        
        
        boundaryCondition.setPredicate(velocityProfilesPredicate);
        
        return boundaryCondition;
    }
    
    /**
     * Shares velocityValuesPredicate with the inlet branch of createInletOutletBoundaryCondition.
     */
    public static synchronized CSOCondition<Boundary> createBoundaryWithVelocityValuesCondition(){
        CSOCondition<Boundary> valueCondition= new CSOCondition<>();
        valueCondition.setDesc("The Velocity Magnitude is greater than 5 m/s.");
        
        CSOLookupConditionTrigger<Boundary> valueConditionTrigger= new CSOLookupConditionTrigger<>(Boundary.class);
        valueCondition.setTriggers(Collections.singleton(valueConditionTrigger));
        valueCondition.setPredicate(velocityValuesPredicate);
        
        
        
        return valueCondition;
    }
    
    
    
    /**
     * Static fields are initialised in textual order, so this must stay above
     * pressureValuesPredicate, which captures it; moved below, the AndPredicate would be given
     * null.
     */
    public static Predicate<Boundary> pressureProfilesPredicate = new Predicate<Boundary>()
            {

                @Override
                public boolean evaluate(Boundary boundary) {
                    // has returns the profile or null, as the cast below shows, so null means the
                    // boundary has no static pressure profile.
                    if(boundary.getValues().has(StaticPressureProfile.class) == null)
                    {
		        return false;
                    }
                    return true;   
                }
            
            };
    /**
     * Combines the profile check with the value check; the inner check repeats its own null test,
     * so it does not depend on the order in which AndPredicate evaluates the two.
     */
    public static Predicate<Boundary> pressureValuesPredicate = 
            new AndPredicate(Arrays.asList(pressureProfilesPredicate,
            new Predicate<Boundary>()
            {

                @Override
                public boolean evaluate(Boundary boundary) 
                {
		    // Check to see if the pressure value is high enough.
		    StaticPressureProfile staticPressureProfile = 
		            (StaticPressureProfile) boundary.getValues().has(StaticPressureProfile.class);

		    if(staticPressureProfile == null)
		    {
		        return false;
		    }
		    // The result of the no-argument getMethod must be a constant scalar method; any other
		    // kind fails here.
		    ProfileMethod staticPressureProfileMethod = staticPressureProfile.getMethod();
		    if(!(staticPressureProfileMethod instanceof ConstantScalarProfileMethod))
		    {
		        return false;
		    }
		    ScalarPhysicalQuantity staticPressureQuantity = ((ConstantScalarProfileMethod) staticPressureProfileMethod).getQuantity();
                    // The atm unit is found through the quantity's own units manager, so no
                    // simulation reference is needed inside the predicate.
                    Units atmUnit=staticPressureQuantity.getUnits().getUnitsManager().getUnits("atm");
		    
		    // Fails when compare against 1 atm returns less than 1, so only a result of 1 or more
		    // passes; the condition text calls this greater than 1 atm.
		    if(staticPressureQuantity.compare(1.0,atmUnit) < 1)
		    {
		        return false;
		    }
                    return true;
                }
            }));
    
    /**
     * Declared above velocityValuesPredicate for the same initialisation-order reason as the
     * pressure pair.
     */
    public static Predicate<Boundary> velocityProfilesPredicate = new Predicate<Boundary>()
            {

                @Override
                public boolean evaluate(Boundary boundary) {
                    if(boundary.getValues().has(VelocityMagnitudeProfile.class) == null)
                    {
		        return false;
                    }
                    return true;   
                }
            
            };
    public static Predicate<Boundary> velocityValuesPredicate = 
            new AndPredicate(Arrays.asList(velocityProfilesPredicate,
            new Predicate<Boundary>()
            {

                @Override
                public boolean evaluate(Boundary boundary) 
                {
		    // Check to see if the velocity value is high enough.
		    VelocityMagnitudeProfile velocityMagnitudeProfile = 
		            (VelocityMagnitudeProfile) boundary.getValues().has(VelocityMagnitudeProfile.class);

		    if(velocityMagnitudeProfile == null)
		    {
		        return false;
		    }
		    // Same rule as for pressure: only a constant scalar method can pass.
		    ProfileMethod velocityMagnitudeProfileMethod = velocityMagnitudeProfile.getMethod();
		    if(!(velocityMagnitudeProfileMethod instanceof ConstantScalarProfileMethod))
		    {
		        return false;
		    }
		    ScalarPhysicalQuantity velocityMagnitudeQuantity = ((ConstantScalarProfileMethod) velocityMagnitudeProfileMethod).getQuantity();
                    // m/s is resolved through the quantity's units manager, so the 5.0 threshold
                    // below is meant in m/s whatever units the value was written in.
                    Units mpsUnit=velocityMagnitudeQuantity.getUnits().getUnitsManager().getUnits("m/s");
		    
		    // Fails when compare against 5 m/s returns less than 1; the 10.0 from setVelocity
		    // passes only if, in the quantity's units, it exceeds 5 m/s.
		    if(velocityMagnitudeQuantity.compare(5.0,mpsUnit) < 1)
		    {
		        return false;
		    }
                    return true;
                }
            }));
    
}
