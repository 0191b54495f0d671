// Stand-in for the host program's API, not the host itself.
package star.common;

import java.util.ArrayList;
import java.util.List;

public class PhysicsContinuum extends NamedObject {
    private final ModelManager modelManager = new ModelManager();
    private final List<Region> regions = new ArrayList<Region>();

    public void enable(Class<? extends Model> type) {
        modelManager.models.add(create(type));
    }

    public ModelManager getModelManager() {
        return modelManager;
    }

    /** Attaches the region to this continuum. */
    public void add(Region region) {
        regions.add(region);
    }

    public List<Region> getRegions() {
        return regions;
    }
}
