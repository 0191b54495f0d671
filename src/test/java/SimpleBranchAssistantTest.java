/*
 * Drives the assistant named "SimpleBranchAssistant" through an AssistantConsole: actions are run
 * by name, and results are read back from the assistant's shared task lookup and from the tasks'
 * pre- and postconditions. JUnit 4 makes a new instance for each test method, so each test starts
 * with a fresh console, simulation and empty lookup. The last three tests skip the console. They
 * build a boundary or continuum by hand and check one condition against a lookup that holds only
 * that object.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;

import star.assistant.Condition;
import star.assistant.Task;
import star.assistant.Task.TaskState;
import star.assistant.ui.AssistantConsole;
import star.common.Boundary;
import star.common.BoundaryType;
import star.common.ConstantScalarProfileMethod;
import star.common.FluidRegion;
import star.common.InletBoundary;
import star.common.Model;
import star.common.PhysicsContinuum;
import star.common.PressureBoundary;
import star.common.Region;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarProfile;
import star.common.Simulation;
import star.flow.StaticPressureProfile;
import star.flow.VelocityMagnitudeProfile;

/** Runs the assistant's actions by name, as the console start joins it, and checks the rules they rest on. */
public class SimpleBranchAssistantTest {
    private final AssistantConsole console;
    private final Task continuaTask, boundaryTask, pressureTask, velocityTask;

    public SimpleBranchAssistantTest() throws ReflectiveOperationException {
        console = new AssistantConsole("SimpleBranchAssistant");
        // Tasks are taken by position, so these tests rely on the outline order: the continua task
        // first, then the boundary task with its pressure subtask before its velocity subtask.
        continuaTask = console.getOutline().get(0);
        boundaryTask = console.getOutline().get(1);
        pressureTask = boundaryTask.getSubtasks().get(0);
        velocityTask = boundaryTask.getSubtasks().get(1);
    }

    /**
     * Gives the single object of that class in the lookup, or null when there is none. It fails
     * the test when two are present, so every lookup also checks that a repeated action added no
     * second object.
     */
    private <T> T lookup(Class<T> type) {
        T found = null;
        for (Object object : console.getAssistant().getTaskLookup()) {
            if (type.isInstance(object)) {
                assertNull("one " + type.getSimpleName() + " in the lookup", found);
                found = type.cast(object);
            }
        }
        return found;
    }

    /** Whether the condition at that place of the task's pre- or postconditions holds. */
    private static boolean holds(Collection<? extends Condition<?>> conditions, int index) {
        // Conditions come as a Collection, so they are copied into a list to be indexed in
        // iteration order. A condition holds when it has a non-null satisfying object.
        return new ArrayList<Condition<?>>(conditions).get(index).getSatisfyingObject() != null;
    }

    /**
     * Fails the test unless every reply starts with "Ran <action>.", so an action refused by a
     * precondition or offered by no shown page stops the test. Only the last reply is returned.
     */
    private String run(String... actions) throws ReflectiveOperationException {
        String said = null;
        for (String action : actions) {
            said = console.run(action);
            assertTrue(said, said.startsWith("Ran " + action + "."));
        }
        return said;
    }

    @Test
    public void createContinuumEnablesEveryModelOnce() throws ReflectiveOperationException {
        // Before any action the continuum postcondition does not hold, so the later assertTrue
        // shows that the action made it hold.
        assertFalse(holds(continuaTask.getPostconditions(), 0));
        run("createContinuum");
        PhysicsContinuum continuum = lookup(PhysicsContinuum.class);
        for (Class<? extends Model> model : CreateContinuaAndRegionTask.models) {
            assertNotNull(model.getSimpleName(), continuum.getModelManager().hasModel(model));
        }
        assertTrue(holds(continuaTask.getPostconditions(), 0));
        // A second run is still "Ran", but it only reports the existing continuum. The assertSame
        // and lookup's duplicate check show that nothing new was made.
        assertTrue(run("createContinuum").endsWith("Physics Continuum \"Physics 1\" already created."));
        assertSame(continuum, lookup(PhysicsContinuum.class));
    }

    @Test
    public void createRegionNeedsTheContinuumAndLeavesNoBoundary() throws ReflectiveOperationException {
        assertTrue(run("createRegion").endsWith("Please create a continua first."));
        assertNull(lookup(Region.class));
        run("createContinuum", "createRegion");
        Region region = lookup(Region.class);
        assertTrue(region.getRegionType() instanceof FluidRegion);
        assertEquals(Arrays.asList(region), lookup(PhysicsContinuum.class).getRegions());
        // The region is expected to have no boundary at all, not even a default one, after
        // createRegion.
        assertTrue(region.getBoundaryManager().getBoundaries().isEmpty());
        assertTrue(holds(continuaTask.getPostconditions(), 1));
        assertTrue(holds(boundaryTask.getPreconditions(), 1));
    }

    @Test
    public void outletBoundaryShowsOnlyThePressureTaskAndIsCreatedOnce() throws ReflectiveOperationException {
        // Calls console.run directly, because run() would assert a "Ran" reply; here a
        // precondition of the task offering this action fails before any continuum or region
        // exists.
        assertTrue(console.run("outletBoundary").startsWith("Not run"));
        run("createContinuum", "createRegion", "outletBoundary");
        Boundary boundary = lookup(Boundary.class);
        assertEquals(PressureBoundary.class, boundary.getBoundaryType().getClass());
        assertEquals(Arrays.asList(boundary), lookup(Region.class).getBoundaryManager().getBoundaries());
        // Choosing an outlet enables only the pressure subtask and hides the velocity one.
        assertEquals(TaskState.ENABLED, pressureTask.getState());
        assertEquals(TaskState.HIDDEN, velocityTask.getState());
        // The boundary task's first postcondition still fails with a bare boundary; selectAndSet
        // shows it holds only once a value is set.
        assertFalse(holds(boundaryTask.getPostconditions(), 0));
        // Once a boundary exists, either boundary action only reports it. The type is not
        // switched, so the subtask states stay as the outlet set them.
        for (String again : new String[] { "inletBoundary", "outletBoundary" }) {
            assertTrue(run(again).endsWith("Boundary \"Boundary 1\" already created."));
            assertSame(boundary, lookup(Boundary.class));
            assertEquals(TaskState.ENABLED, pressureTask.getState());
            assertEquals(TaskState.HIDDEN, velocityTask.getState());
        }
    }

    @Test
    public void inletBoundaryShowsOnlyTheVelocityTask() throws ReflectiveOperationException {
        run("createContinuum", "createRegion", "inletBoundary");
        assertEquals(InletBoundary.class, lookup(Boundary.class).getBoundaryType().getClass());
        assertEquals(TaskState.HIDDEN, pressureTask.getState());
        assertEquals(TaskState.ENABLED, velocityTask.getState());
    }

    /** Creates the boundary, selects its constant method, then sets it and checks the value and conditions. */
    private void selectAndSet(String boundary, String select, String set, Task task,
            Class<? extends ScalarProfile> profile, double value, String units) throws ReflectiveOperationException {
        // Sets up the boundary first, because the select and set actions sit on a subtask that is
        // only shown once the matching boundary type exists.
        run("createContinuum", "createRegion", boundary);
        assertTrue(run(select).endsWith("Selected and expanded \"Constant\"."));
        assertFalse(holds(task.getPostconditions(), 0));
        run(set);
        ScalarPhysicalQuantity quantity = quantity(lookup(Boundary.class), profile);
        // compare converts both sides to a common base before comparing, so 0 means the stored
        // value equals, for example, exactly 5 atm, whatever units it is held in.
        assertEquals(0, quantity.compare(value, quantity.getUnits().getUnitsManager().getUnits(units)));
        assertTrue(holds(task.getPostconditions(), 0));
        assertTrue(holds(boundaryTask.getPostconditions(), 0));
    }

    @Test
    public void selectAndSetPressure() throws ReflectiveOperationException {
        selectAndSet("outletBoundary", "selectPressure", "setPressure", pressureTask, StaticPressureProfile.class, 5, "atm");
    }

    @Test
    public void selectAndSetVelocity() throws ReflectiveOperationException {
        selectAndSet("inletBoundary", "selectVelocity", "setVelocity", velocityTask, VelocityMagnitudeProfile.class, 10, "m/s");
    }

    private static ScalarPhysicalQuantity quantity(Boundary boundary, Class<? extends ScalarProfile> profile) {
        // Fetches the profile by its class from the boundary's values and casts its active method
        // to the constant one. This throws ClassCastException if the method is anything else.
        return ((ConstantScalarProfileMethod) ((ScalarProfile) boundary.getValues().get(profile)).getMethod()).getQuantity();
    }

    /** Whether the condition holds with only the object in its lookup. */
    private static boolean holdsFor(Condition<?> condition, Object object) {
        // Replaces the condition's lookup with a one-element list, so the result depends only on
        // that object. The condition is built fresh in each test, so no console lookup is lost.
        condition.setTaskLookup(new ArrayList<Object>(Arrays.asList(object)));
        return condition.getSatisfyingObject() != null;
    }

    /**
     * Picks the profile from the units text: "m/s" means velocity magnitude, and any other units
     * mean static pressure. Units are set before the value, so the number is read in them.
     */
    private static Boundary boundary(Class<? extends BoundaryType> type, double value, String units) {
        Simulation simulation = new Simulation();
        Boundary boundary = simulation.getRegionManager().createEmptyRegion().getBoundaryManager().createEmptyBoundary();
        boundary.setBoundaryType(type);
        ScalarPhysicalQuantity quantity = quantity(boundary,
                units.equals("m/s") ? VelocityMagnitudeProfile.class : StaticPressureProfile.class);
        quantity.setUnits(simulation.getUnitsManager().getUnits(units));
        quantity.setValue(value);
        return boundary;
    }

    /**
     * Subclasses of the accepted boundary types. The inlet/outlet test shows the condition rejects
     * them, so it matches the exact class rather than any instance of it.
     */
    public static class Outlet extends PressureBoundary {
    }

    public static class Inlet extends InletBoundary {
    }

    @Test
    public void continuumConditionFailsWhenAnyModelIsMissing() {
        // For each model in turn, enables all the others. The condition must fail each time, so
        // leaving out any single model is enough to break it.
        for (Class<? extends Model> missing : CreateContinuaAndRegionTask.models) {
            // Uses a new Simulation each round, so continua from earlier rounds never meet the
            // condition.
            PhysicsContinuum continuum = new Simulation().getContinuumManager().createContinuum(PhysicsContinuum.class);
            for (Class<? extends Model> model : CreateContinuaAndRegionTask.models) {
                if (model != missing) {
                    continuum.enable(model);
                }
            }
            assertFalse(missing.getSimpleName(), holdsFor(SimpleBranchConditions.createContinuumCondition(), continuum));
        }
    }

    @Test
    public void inletOutletConditionNeedsExactlyAPressureOrInletBoundary() {
        Condition<?> boundaryCondition = SimpleBranchConditions.createInletOutletBoundaryCondition();
        assertTrue(holdsFor(boundaryCondition, boundary(PressureBoundary.class, 5, "atm")));
        assertTrue(holdsFor(boundaryCondition, boundary(InletBoundary.class, 10, "m/s")));
        assertFalse(holdsFor(boundaryCondition, boundary(Outlet.class, 5, "atm")));
        assertFalse(holdsFor(boundaryCondition, boundary(Inlet.class, 10, "m/s")));
    }

    @Test
    public void valueConditionsNeedMoreThanTheirLimit() {
        Condition<?> pressure = SimpleBranchConditions.createBoundaryWithPressureValuesCondition();
        // The limit is strict: exactly 1 atm fails and 1.001 atm holds.
        assertFalse(holdsFor(pressure, boundary(PressureBoundary.class, 1, "atm")));
        assertTrue(holdsFor(pressure, boundary(PressureBoundary.class, 1.001, "atm")));
        // 101325 Pa is one standard atmosphere, so it fails like 1 atm, and 101326 Pa holds. This
        // shows the limit is compared across units, not on the bare number.
        assertFalse(holdsFor(pressure, boundary(PressureBoundary.class, 101325, "Pa")));
        assertTrue(holdsFor(pressure, boundary(PressureBoundary.class, 101326, "Pa")));
        Condition<?> velocity = SimpleBranchConditions.createBoundaryWithVelocityValuesCondition();
        // Velocity has the same strict rule at 5 m/s: 5 fails and 5.001 holds.
        assertFalse(holdsFor(velocity, boundary(InletBoundary.class, 5, "m/s")));
        assertTrue(holdsFor(velocity, boundary(InletBoundary.class, 5.001, "m/s")));
    }
}
