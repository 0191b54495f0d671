// Stand-in for the host program's API, not the host itself.
package star.common;

/** An object of the simulation tree, shown by its name. */
public abstract class NamedObject {
    String name;

    public String getPresentationName() {
        return name;
    }

    /** Makes a new object of exactly the given class with its no-argument constructor. */
    static <T> T create(Class<T> type) {
        try {
            return type.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + type.getName(), e);
        }
    }
}
