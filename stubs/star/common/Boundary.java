// Stand-in for the host program's API, not the host itself.
package star.common;

import star.flow.StaticPressureProfile;
import star.flow.VelocityMagnitudeProfile;

public class Boundary extends NamedObject {
    private BoundaryType boundaryType;
    private final ValueManager values = new ValueManager();

    Boundary(String name) {
        this.name = name;
    }

    /** Makes a type of exactly this class; a pressure boundary gets a static pressure, an inlet a velocity magnitude. */
    public void setBoundaryType(Class<? extends BoundaryType> type) {
        boundaryType = create(type);
        values.objects.clear();
        if (boundaryType instanceof PressureBoundary) {
            values.objects.add(new StaticPressureProfile());
        }
        if (boundaryType instanceof InletBoundary) {
            values.objects.add(new VelocityMagnitudeProfile());
        }
    }

    public BoundaryType getBoundaryType() {
        return boundaryType;
    }

    public ValueManager getValues() {
        return values;
    }
}
