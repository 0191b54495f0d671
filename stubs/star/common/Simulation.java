// Stand-in for the host program's API, not the host itself.
package star.common;

public class Simulation {
    private final ContinuumManager continuumManager = new ContinuumManager();
    private final RegionManager regionManager = new RegionManager();
    private final UnitsManager unitsManager = new UnitsManager();

    public ContinuumManager getContinuumManager() {
        return continuumManager;
    }

    public RegionManager getRegionManager() {
        return regionManager;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }
}
