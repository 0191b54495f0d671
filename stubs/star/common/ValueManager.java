// Stand-in for the host program's API, not the host itself.
package star.common;

import java.util.ArrayList;
import java.util.List;

/** The physics values of a boundary. */
public class ValueManager {
    final List<Object> objects = new ArrayList<Object>();

    public Object get(Class<?> type) {
        return has(type);
    }

    /** The value of the given class, or null when the boundary has none. */
    public Object has(Class<?> type) {
        for (Object value : objects) {
            if (type.isInstance(value)) {
                return value;
            }
        }
        return null;
    }
}
