// Stand-in for the host program's API, not the host itself.
package star.common;

public class RegionManager {
    private int created;

    /** Makes a new fluid region, named "Region N" for the Nth one, with its default boundary. */
    public Region createEmptyRegion() {
        return new Region("Region " + ++created);
    }
}
