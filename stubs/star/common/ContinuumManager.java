// Stand-in for the host program's API, not the host itself.
package star.common;

public class ContinuumManager {
    private int created;

    /** Makes a new continuum of the given class, named "Physics N" for the Nth one. */
    public <T extends PhysicsContinuum> T createContinuum(Class<T> type) {
        T continuum = NamedObject.create(type);
        continuum.name = "Physics " + ++created;
        return continuum;
    }
}
