// Stand-in for the host program's API, not the host itself.
package star.common;

public class Region extends NamedObject {
    private final RegionType regionType = new FluidRegion();
    private final BoundaryManager boundaryManager = new BoundaryManager();

    Region(String name) {
        this.name = name;
    }

    public RegionType getRegionType() {
        return regionType;
    }

    public BoundaryManager getBoundaryManager() {
        return boundaryManager;
    }
}
