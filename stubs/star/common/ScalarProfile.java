// Stand-in for the host program's API, not the host itself.
package star.common;

/** A scalar physics value whose active method is a constant, 0 at first. */
public abstract class ScalarProfile {
    private final ProfileMethod method;

    protected ScalarProfile(String unitsName) {
        method = new ConstantScalarProfileMethod(new UnitsManager().getUnits(unitsName));
    }

    public ProfileMethod getMethod() {
        return method;
    }

    /** The method of the given class, or null when it is not this profile's. */
    public ProfileMethod getMethod(Class<?> type) {
        return type.isInstance(method) ? method : null;
    }
}
